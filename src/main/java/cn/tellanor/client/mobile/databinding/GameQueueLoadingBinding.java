package cn.tellanor.client.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tellanor.client.mobile.widget.BlurringView;
import cn.tellanor.cloud.pc.R;

/**
 * Binding of activity_game_queue_loading: a the content behind the veil b; c the bar (exit, minimize); d the playing
 * video's poster, likes and next; e the queue (label, position, wait, video box, speed-up, region, video SVIP);
 * f the SVIP prompt; g the background.
 */
public class GameQueueLoadingBinding extends ViewDataBinding {
    public final View a;
    public final BlurringView b;
    public final Bar c;
    public final VideoInfo d;
    public final Queue e;
    public final SvipPrompt f;
    public final ImageView g;

    public static class Bar {
        public final View a, b;

        Bar(View root) {
            a = root.findViewById(R.id.queue_exit);
            b = root.findViewById(R.id.queue_minimize);
        }
    }

    public static class VideoInfo {
        public final ImageView a, d;
        public final TextView b, c, e;
        public final View f;

        VideoInfo(View root) {
            a = root.findViewById(R.id.queue_video_poster_svip);
            b = root.findViewById(R.id.queue_video_likes);
            c = root.findViewById(R.id.queue_video_like);
            d = root.findViewById(R.id.queue_video_avatar);
            e = root.findViewById(R.id.queue_video_nickname);
            f = root.findViewById(R.id.queue_video_next);
        }
    }

    public static class Queue {
        public final BlurringView a;
        public final View b, c, d, e, h, n, o;
        public final TextView f, g, i;
        public final FrameLayout k;

        Queue(View root) {
            a = root.findViewById(R.id.queue_main_blur);
            b = root.findViewById(R.id.queue_main_panel);
            c = root.findViewById(R.id.queue_speed_up);
            d = root.findViewById(R.id.queue_waiting);
            e = root.findViewById(R.id.queue_region);
            f = root.findViewById(R.id.queue_label);
            g = root.findViewById(R.id.queue_position);
            h = root.findViewById(R.id.queue_info);
            i = root.findViewById(R.id.queue_wait_time);
            k = root.findViewById(R.id.queue_video_box);
            n = root.findViewById(R.id.queue_speed_hint);
            o = root.findViewById(R.id.queue_video_svip);
        }
    }

    public static class SvipPrompt {
        public final View a, e, f, g;
        public final ImageView b, c, d;
        public final ViewGroup h;
        public final TextView j, k, l, m;

        SvipPrompt(View root) {
            a = root.findViewById(R.id.queue_svip_retry);
            b = root.findViewById(R.id.queue_svip_icon1);
            c = root.findViewById(R.id.queue_svip_icon2);
            d = root.findViewById(R.id.queue_svip_icon3);
            e = root.findViewById(R.id.queue_svip_slot1);
            f = root.findViewById(R.id.queue_svip_slot2);
            g = root.findViewById(R.id.queue_svip_slot3);
            h = root.findViewById(R.id.queue_svip_panel);
            j = root.findViewById(R.id.queue_svip_title1);
            k = root.findViewById(R.id.queue_svip_title2);
            l = root.findViewById(R.id.queue_svip_title3);
            m = root.findViewById(R.id.queue_svip_desc);
        }
    }

    public GameQueueLoadingBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        a = root.findViewById(R.id.queue_content);
        b = root.findViewById(R.id.queue_blur);
        c = new Bar(root);
        d = new VideoInfo(root);
        e = new Queue(root);
        f = new SvipPrompt(root);
        g = root.findViewById(R.id.queue_background);
        root.setTag(null);
        setRootTag(root);
    }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    @Override protected void executeBindings() { }
}
