package cn.tellanor.client.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;

/** Binding of activity_game_queue_step: the game's name is bound, the rest is set by the screen. */
public class ActivityGameQueueStepBinding extends ViewDataBinding {
    public final TextView tvGameName;
    public final TextView tvRegionName;
    public final TextView tvQueueNum;
    public final TextView tvState;
    public final Button btnRegion;
    public final Button btnSpeedTest;
    public final Button btnQueue;
    private String gameName;
    private boolean dirty;

    public ActivityGameQueueStepBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        tvGameName = root.findViewById(R.id.tv_game_name);
        tvRegionName = root.findViewById(R.id.tv_region_name);
        tvQueueNum = root.findViewById(R.id.tv_queue_num);
        tvState = root.findViewById(R.id.tv_state);
        btnRegion = root.findViewById(R.id.btn_region);
        btnSpeedTest = root.findViewById(R.id.btn_speed_test);
        btnQueue = root.findViewById(R.id.btn_queue);
        root.setTag(null);
        setRootTag(root);
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
        dirty = true;
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { dirty = true; requestRebind(); }
    @Override public boolean hasPendingBindings() { return dirty; }

    @Override
    protected void executeBindings() {
        dirty = false;
        tvGameName.setText(gameName);
    }
}
