package cn.tellanor.client.mobile.gamesave.listener;

import android.content.Context;
import android.view.View;

import cn.tellanor.client.mobile.gamesave.detail.GameExtendDetailActivity;
import cn.tellanor.client.mobile.gamesave.presenter.ExtendPresenter;
import cn.tellanor.cloud.pc.common.bean.save.SerialBean;

/** Opens the tapped extension's detail page; an owned one gets the use actions. */
public class SerialClickListener implements View.OnClickListener {
    private final Context context;
    private final SerialBean serial;

    public SerialClickListener(Context context, SerialBean serial) {
        this.context = context;
        this.serial = serial;
    }

    @Override
    public void onClick(View v) {
        GameExtendDetailActivity.start(context, ExtendPresenter.class, serial, serial.getIs_buy() == 1);
    }
}
