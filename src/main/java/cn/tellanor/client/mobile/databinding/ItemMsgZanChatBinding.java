package cn.tellanor.client.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tellanor.client.mobile.widget.NewSvipIcon;
import cn.tellanor.cloud.pc.BindingAdapters;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.widget.MessageRedLayout;

/** Binding of item_msg_zan_chat: a comment or like message (who, when, what, and the item it is about). */
public class ItemMsgZanChatBinding extends ViewDataBinding {
    public final MessageRedLayout avatarView;
    public final ImageView avatarImage;
    public final NewSvipIcon levelView;
    public final TextView nicknameText;
    public final TextView msgText;
    public final TextView timeText;
    public final ImageView picImage;
    public final TextView contentText;
    String pic, nickname, createTime, titleImage, avatar, msg, content;
    boolean svip;
    private boolean dirty;

    public ItemMsgZanChatBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        avatarView = root.findViewById(R.id.avatar_view);
        avatarImage = root.findViewById(R.id.avatar_image);
        levelView = root.findViewById(R.id.level_view);
        nicknameText = root.findViewById(R.id.nickname_text);
        msgText = root.findViewById(R.id.msg_text);
        timeText = root.findViewById(R.id.time_text);
        picImage = root.findViewById(R.id.pic_image);
        contentText = root.findViewById(R.id.content_text);
        root.setTag(null);
        setRootTag(root);
    }

    public void setPic(String pic) { this.pic = pic; invalidateAll(); }
    public void setNickname(String nickname) { this.nickname = nickname; invalidateAll(); }
    public void setCreateTime(String createTime) { this.createTime = createTime; invalidateAll(); }
    public void setTitleImage(String titleImage) { this.titleImage = titleImage; invalidateAll(); }
    public void setAvatar(String avatar) { this.avatar = avatar; invalidateAll(); }
    public void setMsg(String msg) { this.msg = msg; invalidateAll(); }
    public void setSvip(boolean svip) { this.svip = svip; invalidateAll(); }
    public void setContent(String content) { this.content = content; invalidateAll(); }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { dirty = true; requestRebind(); }
    @Override public boolean hasPendingBindings() { return dirty; }

    @Override
    protected void executeBindings() {
        dirty = false;
        nicknameText.setText(nickname);
        msgText.setText(msg);
        timeText.setText(createTime);
        contentText.setText(content);
        BindingAdapters.setNetImg(picImage, pic, null);
        BindingAdapters.setNetImg(avatarImage, avatar, null);
    }
}
