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
 * Binding of activity_game_queue_loading: the content behind the blur veil; the bar (exit, minimize); the playing
 * video's poster, likes and next; the queue (label, position, wait, video box, speed-up, region, video SVIP);
 * the SVIP prompt; the background. Each field is named after its view's id.
 */
public class GameQueueLoadingBinding extends ViewDataBinding {
    public final View queueContent;
    public final BlurringView queueBlur;
    public final Bar bar;
    public final VideoInfo videoInfo;
    public final Queue queue;
    public final SvipPrompt svipPrompt;
    public final ImageView queueBackground;

    public static class Bar {
        public final View queueExit, queueMinimize;

        Bar(View root) {
            queueExit = root.findViewById(R.id.queue_exit);
            queueMinimize = root.findViewById(R.id.queue_minimize);
        }
    }

    public static class VideoInfo {
        public final ImageView queueVideoPosterSvip, queueVideoAvatar;
        public final TextView queueVideoLikes, queueVideoLike, queueVideoNickname;
        public final View queueVideoNext;

        VideoInfo(View root) {
            queueVideoPosterSvip = root.findViewById(R.id.queue_video_poster_svip);
            queueVideoLikes = root.findViewById(R.id.queue_video_likes);
            queueVideoLike = root.findViewById(R.id.queue_video_like);
            queueVideoAvatar = root.findViewById(R.id.queue_video_avatar);
            queueVideoNickname = root.findViewById(R.id.queue_video_nickname);
            queueVideoNext = root.findViewById(R.id.queue_video_next);
        }
    }

    public static class Queue {
        public final BlurringView queueMainBlur;
        public final View queueMainPanel, queueSpeedUp, queueWaiting, queueRegion, queueInfo, queueSpeedHint, queueVideoSvip;
        public final TextView queueLabel, queuePosition, queueWaitTime;
        public final FrameLayout queueVideoBox;

        Queue(View root) {
            queueMainBlur = root.findViewById(R.id.queue_main_blur);
            queueMainPanel = root.findViewById(R.id.queue_main_panel);
            queueSpeedUp = root.findViewById(R.id.queue_speed_up);
            queueWaiting = root.findViewById(R.id.queue_waiting);
            queueRegion = root.findViewById(R.id.queue_region);
            queueLabel = root.findViewById(R.id.queue_label);
            queuePosition = root.findViewById(R.id.queue_position);
            queueInfo = root.findViewById(R.id.queue_info);
            queueWaitTime = root.findViewById(R.id.queue_wait_time);
            queueVideoBox = root.findViewById(R.id.queue_video_box);
            queueSpeedHint = root.findViewById(R.id.queue_speed_hint);
            queueVideoSvip = root.findViewById(R.id.queue_video_svip);
        }
    }

    public static class SvipPrompt {
        public final View queueSvipRetry, queueSvipSlot1, queueSvipSlot2, queueSvipSlot3;
        public final ImageView queueSvipIcon1, queueSvipIcon2, queueSvipIcon3;
        public final ViewGroup queueSvipPanel;
        public final TextView queueSvipTitle1, queueSvipTitle2, queueSvipTitle3, queueSvipDesc;

        SvipPrompt(View root) {
            queueSvipRetry = root.findViewById(R.id.queue_svip_retry);
            queueSvipIcon1 = root.findViewById(R.id.queue_svip_icon1);
            queueSvipIcon2 = root.findViewById(R.id.queue_svip_icon2);
            queueSvipIcon3 = root.findViewById(R.id.queue_svip_icon3);
            queueSvipSlot1 = root.findViewById(R.id.queue_svip_slot1);
            queueSvipSlot2 = root.findViewById(R.id.queue_svip_slot2);
            queueSvipSlot3 = root.findViewById(R.id.queue_svip_slot3);
            queueSvipPanel = root.findViewById(R.id.queue_svip_panel);
            queueSvipTitle1 = root.findViewById(R.id.queue_svip_title1);
            queueSvipTitle2 = root.findViewById(R.id.queue_svip_title2);
            queueSvipTitle3 = root.findViewById(R.id.queue_svip_title3);
            queueSvipDesc = root.findViewById(R.id.queue_svip_desc);
        }
    }

    public GameQueueLoadingBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        queueContent = root.findViewById(R.id.queue_content);
        queueBlur = root.findViewById(R.id.queue_blur);
        bar = new Bar(root);
        videoInfo = new VideoInfo(root);
        queue = new Queue(root);
        svipPrompt = new SvipPrompt(root);
        queueBackground = root.findViewById(R.id.queue_background);
        root.setTag(null);
        setRootTag(root);
    }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    @Override protected void executeBindings() { }
}
