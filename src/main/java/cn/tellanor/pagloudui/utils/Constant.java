package cn.tellanor.pagloudui.utils;

public interface Constant {

    int LANDSCAPE=0 ;//横屏
    int FRONTPAGE=0 ;//正面
    int BEHINDPAGE=1;//背面

    String Multiples="Multiples";   //  适配  乘法因子

    String DATA = "DATA"; //  intent  传递数据标记

    String TellanorPaProfileFileName="TellanorPaProfileFileName";//配置文件名


    //  正面跟背走都是使用 竖屏模式无法从广告角角度获取，默认设置相同标记

    int FONTPAGE_TYPE=1;


}
