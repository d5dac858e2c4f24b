/*
 * Observable profile-edit model for data binding. The @Bindable getters return "" instead of null.
 * Most setters turn null or empty input into "" and then notify the binding field. Sex codes 2 and
 * 1 map to labels from the my_edit_sex_category array. equal compares the editable fields to tell
 * whether anything changed.
 */
package cn.tellanor.cloud.pc.my;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import cn.tellanor.cloud.pc.BR;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.util.AppMediator;

public class EditInfo extends BaseObservable
{
    public String mName="";
    public String mHeadImg="";
    /**
     * Code 2 maps to label 0 of the sex array and code 1 to label 1. The default is 2.
     */
    public int mSex=2;
    public int mAvatarDefaultID=0;
    public String mSexStr="";
    public String mSign="";
    public String mBirth="";
    public String QQ="";
    public int foregroundImgID=0;
    public String foregroundImgUrl="";

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getQQ() {
        return QQ;
    }

    public int getForegroundImgID() {
        return foregroundImgID;
    }

    public String getForegroundImgUrl() {
        if(foregroundImgUrl==null)
            return "";
        return foregroundImgUrl;
    }
    public void setForegroundImgID(int foregroundImgID) {
        this.foregroundImgID = foregroundImgID;
    }

    public void setForegroundImgUrl(String foregroundImgUrl) {
        this.foregroundImgUrl = TextUtils.isEmpty(foregroundImgUrl)?"":foregroundImgUrl;
    }

    public void setAvatarDefaultID(int mAvatarDefaultID) {
        this.mAvatarDefaultID = mAvatarDefaultID;
    }

    public String getmSexStr() {
        if(mSexStr==null)
            return  "";
        return mSexStr;
    }

    /**
     * Name and head image are stored as given, even if null, and their getters turn null into "".
     * The other values go through normalizing setters, and setmSex also notifies during
     * construction.
     */
    public EditInfo(String mName, String mHeadImg, int mSex, String mSign, String mBirth, int mAvatarDefaultID,String foregroundUrl,String QQ) {
        this.mName = mName;
        this.mHeadImg = mHeadImg;

        setmSex(mSex);
        this.mSign = TextUtils.isEmpty(mSign)?"":mSign;
        this.mBirth = TextUtils.isEmpty(mBirth)?"":mBirth;
        setAvatarDefaultID(mAvatarDefaultID);
        setForegroundImgUrl(foregroundUrl);
        setQQ(QQ);
    }

    /**
     * Compares name, head image, sex, sign, birth and QQ. The default avatar ID and the foreground
     * image take no part in the comparison.
     */
    public boolean equal(EditInfo b)
    {
        if(b==null)
            return false;
        return TextUtils.equals(b.mName, mName)  &&
                TextUtils.equals(b.mHeadImg, mHeadImg)  &&
                b.mSex==mSex  &&
                b.mSign.equals(mSign)  &&
                b.mBirth.equals(mBirth) &&
                TextUtils.equals(b.QQ, QQ);
    }

    @Bindable
    public String getmName() {
        if(mName==null)
            return "";
        return mName;
    }

    public void setmName(String name) {

        this.mName = TextUtils.isEmpty(name)?"":name;
        notifyPropertyChanged(BR.mName);
    }

    @Bindable
    public String getmBirth() {
        if(mBirth==null)
            return "";
        return mBirth;
    }

    public void setmBirth(String birth) {
        this.mBirth = TextUtils.isEmpty(birth)?"":birth;
        notifyPropertyChanged(BR.mBirth);
    }

    @Bindable
    public String getmHeadImg() {
        if(mHeadImg==null)
            return "";
        return mHeadImg;
    }

    public void setmHeadImg(String headImg) {
        this.mHeadImg = TextUtils.isEmpty(headImg)?"":headImg;
        notifyPropertyChanged(BR.mHeadImg);
    }

    @Bindable
    public int getmSex() {
        return mSex;
    }

    public void setmSex(int sex) {
        // The array comes from AppMediator.application's resources on every call, so that
        // application must already be set.
        final String[] mSexList = AppMediator.application.getResources().getStringArray(R.array.my_edit_sex_category);
        if(sex==2)
        {
            mSexStr=mSexList[0];
            mSex=sex;
        }else if (sex==1)
        {
            mSex=1;
            mSexStr=mSexList[1];
        }
        else
        {
            // Any other code, such as 0, clears the label but leaves mSex unchanged. For example,
            // if mSex is 1, setmSex(0) keeps 1 with label "" and still notifies.
            mSexStr="";
        }
        notifyPropertyChanged(BR.mSex);
    }

    @Bindable
    public String getmSign() {
        if(mSign==null)
            return "";
        return mSign;
    }

    public void setmSign(String sign) {
        this.mSign = TextUtils.isEmpty(sign)?"":sign;
        notifyPropertyChanged(BR.mSign);
    }

}
