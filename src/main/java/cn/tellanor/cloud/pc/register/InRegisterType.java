/*
 * Integer codes for each account flow, such as register, login, password recovery and phone
 * binding. They are passed to the verify-code request and to RegisterActivity page switches.
 */
package cn.tellanor.cloud.pc.register;

public interface InRegisterType {

    /**
     * 注册
     */
    int REGISTER = 1;

    /**
     * 登录
     */
    int LOGIN = 2;

    /**
     * 忘记密码
     */
    int FORGETPWD = 3;

    /**
     * 绑定手机
     */
    int BIND = 4;

    /**
     * 更改账号绑定界面
     */
    int BIND_CHANGE = 5;

    /**
     * 第一次登录引导绑定手机输入验证码界面
     */
    int WELCOME_BIND = 6;

    /**
     * 修改密码
     */
    int CHANGE_PWD = 6;

    /**
     * 忘记密码验证码绑定手机
     */
    int FORGETPWD_VERIFYCODE = 7;

    /**
     * 剔除其余设备绑定界面
     */
    int CHANGE_BIND = 8;

    /**
     * 绑定手机输入验证码界面
     */
    int CHANGE_INPUT_NEW_CODE = 9;

}
