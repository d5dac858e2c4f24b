/*
 * Carries a login reply together with related login inputs: BaseResponse's shared fields plus
 * unionid, code, access token, user profile, bound-account data, verification code, user name and
 * a flash login result. user_info and data start as fresh objects, so their getters return
 * non-null values until a setter replaces them with null.
 */
package cn.tellanor.models.common.bean.login;

import cn.tellanor.models.common.bean.BaseResponse;
import cn.tellanor.cloud.pc.common.bean.login.UserInfoBean;

import java.io.Serializable;

public class UserLoginBean extends BaseResponse implements Serializable
{
    private String              unionid;
    private String              code;
    private String              access_token;
    private UserInfoBean        user_info = new UserInfoBean();

    private BindAccountDataBean     data = new BindAccountDataBean();

    private String                  verifyCode;
    private String                  userName;
    private String                  flash_login_result;

    public String getAccess_token()
    {
        return access_token;
    }

    public String getCode()
    {
        return code;
    }

    public BindAccountDataBean getData()
    {
        return data;
    }

    public String getFlash_login_result() {
        return flash_login_result;
    }

    public String getUnionid()
    {
        return unionid;
    }

    public String getUserName() {
        return userName;
    }

    public UserInfoBean getUser_info()
    {
        return user_info;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setAccess_token(String access_token)
    {
        this.access_token = access_token;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setData(BindAccountDataBean data) {
        this.data = data;
    }

    public void setFlash_login_result(String flash_login_result) {
        this.flash_login_result = flash_login_result;
    }

    /**
     * Unlike the other setters, this returns this so calls can be chained, for example new
     * UserLoginBean().setUnionid(u).getUser_info().
     */
    public UserLoginBean setUnionid(String unionid)
    {
        this.unionid = unionid;
        return this;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUser_info(UserInfoBean user_info)
    {
        this.user_info = user_info;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    @Override
    public String toString()
    {
        // Prints unionid, code, access_token, user_info and data, and leaves out verifyCode,
        // userName and flash_login_result. When data is null, it prints the text of a freshly
        // built BindAccountDataBean instead of the word null.
        return "UserLoginBean{" +
                "unionid='" + unionid + '\'' +
                ", code='" + code + '\'' +
                ", access_token='" + access_token + '\'' +
                ", user_info=" + user_info +
                ", data=" + (data==null?new BindAccountDataBean():data.toString()) +
                '}';
    }
}
