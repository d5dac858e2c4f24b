package cn.tellanor.client.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;

/** Binding of activity_game_fast_video: the clip's surface and its fps counter. */
public class GameFast265VideoBinding extends ViewDataBinding {
    public final SurfaceView surfaceView;
    public final TextView tvFps;

    public GameFast265VideoBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        surfaceView = root.findViewById(R.id.surface_view);
        tvFps = root.findViewById(R.id.tv_fps);
        root.setTag(null);
        setRootTag(root);
    }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    @Override protected void executeBindings() { }
}
