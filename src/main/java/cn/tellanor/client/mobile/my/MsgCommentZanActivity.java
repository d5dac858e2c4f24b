package cn.tellanor.client.mobile.my;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.tellanor.client.mobile.AdManager;
import cn.tellanor.client.mobile.databinding.ActivityMsgCommentZanBinding;
import cn.tellanor.client.mobile.databinding.ItemMsgZanChatBinding;
import cn.tellanor.client.mobile.navigation.ActivityNavigator;
import cn.tellanor.client.mobile.webview.JsInterfaceBridge;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.base.BaseActivity;
import cn.tellanor.models.common.bean.home.ActionCommenBean;
import cn.tellanor.models.common.bean.home.MyMsgItem317Bean;
import cn.tellanor.models.common.util.adapter.AdapterItemListener;
import cn.tellanor.models.common.util.adapter.ListAdapter;
import cn.tellanor.models.common.util.adapter.ListViewHolder;
import cn.tellanor.models.common.widget.StateRecyclerView;

import com.google.gson.Gson;

import base.lib.client.core.net.ApiManager;
import base.lib.client.core.util.ClickTracker;
import base.lib.client.core.util.CommonParams;
import base.lib.client.core.util.RequestSubscriber;
import base.lib.client.core.util.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MsgCommentZanActivity extends BaseActivity<ActivityMsgCommentZanBinding>
        implements StateRecyclerView.ICallListener, AdapterItemListener<Object>
{



    /**
     * These view type ids are registered with the adapter in onViewCreate, and onBindItem
     * dispatches on them, so the two places must stay in step.
     */
    int videoItemType = 5;

    int informationItemType = 6;
    ListAdapter adapter;


    @Override
    public void onStateReload(View view) {
        // A reload from the error state starts again from page 1.
        onRefresh();
    }

    public static void start(Context context,int type)
    {


        Intent starter = ActivityNavigator.createIntent(context, MsgCommentZanActivity.class);
        starter.putExtra("type",type);


        ActivityNavigator.startActivity(context, starter);


        ActivityNavigator.overridePendingTransition(context, R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out);
    }

    Integer messageType;


    @Override
    public int onBindLayout() {
        return R.layout.activity_msg_comment_zan;
    }

    /**
     * Pages start at 1. onRefresh resets to 1 and onLoadMore increments before requesting, so
     * after two load-more calls page is 3.
     */
    int page = 1;

    public void loadMessages()
    {

        Map map = CommonParams.getBaseParams(this);
        map.put("m","Message");
        map.put("a","get_msg_list_by_type");
        // Requests 10 rows per page.
        map.put("rows","10");
        map.put("page",page+"");
        map.put("msg_type",messageType +"");


        RequestSubscriber.from(ApiManager.getInstance().getService().getMsgListByType(map)).subscribe(new LoadMessagesCallback(this));

    }

    public void markAllRead()
    {
        Map map = CommonParams.getBaseParams(this);
        map.put("m","Message");
        map.put("a","read_all_msg");
        // This endpoint takes the key "msgtype", unlike the "msg_type" key used when listing.
        map.put("msgtype",messageType+"");


        RequestSubscriber.from(ApiManager.getInstance().getService().readAllMsg(map)).subscribe(new MarkAllReadCallback(this,this));

    }


    public void sendLike(String id,String cmd)
    {
        AdManager.getInstance().postAction(this, id, cmd, new SendLikeCallback(this, this));
    }


    @Override
    protected void onViewCreate(Bundle savedInstanceState) {


        // Defaults to 3 when no "type" extra is given. Only 3 and 4 set a title; any other value
        // keeps the default bar title.
        messageType = getIntent().getIntExtra("type",3);

        setBarVisible(View.VISIBLE);
        SetBarTransparent(true);

        if (messageType == 3)
        {

            setBarTitle(getString(R.string.my_msg_category_chat));
        }

        if (messageType == 4)
        {
            setBarTitle(getString(R.string.my_msg_category_zan));

        }

        adapter =
                new ListAdapter<>().
                        addItemType(MyMsgItem317Bean.MsgDataBean.VideoBean.class, videoItemType,R.layout.item_msg_zan_chat).
                        addItemType(MyMsgItem317Bean.MsgDataBean.InformationBean.class,informationItemType,R.layout.item_msg_zan_chat).setListener(this);

        ((ActivityMsgCommentZanBinding)getBind()).recyclerView.setAdapter(adapter);

        new SpaceItemDecoration().setRight((int) getResources().getDimension(R.dimen.px_36));

        ((ActivityMsgCommentZanBinding)getBind()).recyclerView.setListener(this);

        ((ActivityMsgCommentZanBinding)getBind()).recyclerView.setStateLoadding();

        ((ActivityMsgCommentZanBinding)getBind()).recyclerView.setLoadMoreEnable(true);
        ((ActivityMsgCommentZanBinding)getBind()).recyclerView.setRefreshEnable(false);

        loadMessages();

    }

    /**
     * The id is sent as "msgid", and jsonId is sent as "msgtype".
     */
    public void markRead(String jsonId,String id,Object item,final ItemMsgZanChatBinding itemBinding)
    {


        Map map = CommonParams.getBaseParams(this);
        map.put("m","Message");
        map.put("a","read_msg");
        map.put("msgid",id+"");
        map.put("msgtype",jsonId);


        RequestSubscriber.from(ApiManager.getInstance().getService().readMsg(map)).subscribe(new MarkReadCallback(this, item, itemBinding));

    }






    /**
     * Each entry yields zero, one or two items, with the video before the information. Example:
     * [{video, info}, {info}] becomes [video, info, info]. The list must not be null.
     */
    public List flattenItems(List<MyMsgItem317Bean.MsgDataBean> list)
    {
        List<Object> result = new ArrayList<>();
        Iterator<MyMsgItem317Bean.MsgDataBean> iterator = list.iterator();
        while (iterator.hasNext())
        {
            MyMsgItem317Bean.MsgDataBean data = iterator.next();
            MyMsgItem317Bean.MsgDataBean.VideoBean video = data.getVideo();
            if (video != null)
            {
                result.add(video);
            }


            MyMsgItem317Bean.MsgDataBean.InformationBean information = data.getInformation();

            if (information != null)
            {
                result.add(information);
            }
        }

        return result;
    }

    /**
     * Returns true for both a null list and an empty list.
     */
    public boolean isEmptyData(List<MyMsgItem317Bean.MsgDataBean> list)
    {



        return isNullOrEmpty(list);
    }

    public boolean isNullOrEmpty(List list)
    {
        return list == null || list.isEmpty();
    }

    public class ActionClickListener implements View.OnClickListener {


        int itemType;
        ActionCommenBean bean;


        public ActionClickListener(int itemType,ActionCommenBean bean)
        {
            this.itemType = itemType;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {

            ClickTracker.trackClick(v);


            try
            {

                ActionCommenBean tmpBean = bean;


                ActionCommenBean tmpBean2 = new ActionCommenBean();



                // Works on a copy so the game is not started from this screen
                if (tmpBean != null)
                {
                    // A Gson round trip builds a separate object, so appending to its url leaves
                    // bean unchanged across repeated clicks. The url must already contain a query,
                    // for example "...?id=7" becomes "...?id=7&enableStartGame=0".
                    tmpBean2 = new Gson().fromJson(new Gson().toJson(tmpBean), ActionCommenBean.class);
                    tmpBean2.setUrl(tmpBean.getUrl() + "&enableStartGame=0");
                }



                // If bean was null, an empty ActionCommenBean is passed on. Any exception is
                // printed and the click does nothing more.
                JsInterfaceBridge jsInterfaceBridge = new JsInterfaceBridge(MsgCommentZanActivity.this);


                jsInterfaceBridge.doAction(itemType,tmpBean2);

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }



        }
    }




    /**
     * An empty pic or content makes that view INVISIBLE, not GONE, so the row keeps its layout
     * space.
     */
    public void bindItemView(ItemMsgZanChatBinding itemBinding, String pic, String nickName , String createTime, String imUrl, String imgUrl, String msg, boolean isSvip, String content,boolean isUnRead,int faithLevel)
    {
        itemBinding.setPic(pic);

        itemBinding.setNickname(nickName);

        itemBinding.setCreateTime(createTime);

        itemBinding.setTitleImage(imUrl);

        itemBinding.setAvatar(imgUrl);

        itemBinding.setMsg(msg);

        itemBinding.setSvip(isSvip);

        itemBinding.setContent(content);


        // The level view appears only for svip users. The nickname turns gold for them too.
        itemBinding.levelView.setVisibility(isSvip ? View.VISIBLE : View.GONE);

        itemBinding.levelView.SetLevel(faithLevel);

        itemBinding.nicknameText.setTextColor(getResources().getColor(isSvip ? R.color.colorAppGold : R.color.colorAppTitle));

        if (TextUtils.isEmpty(pic))
        {
            itemBinding.picImage.setVisibility(View.INVISIBLE);
        }else {
            itemBinding.picImage.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(content))
        {
            itemBinding.contentText.setVisibility(View.INVISIBLE);
        }else {
            itemBinding.contentText.setVisibility(View.VISIBLE);
        }


        // The unread dot shows only while isUnRead is true.
        itemBinding.avatarView.setRadVisibiliy(isUnRead ? View.VISIBLE : View.GONE);

        itemBinding.executePendingBindings();


    }


    /**
     * Replaces the default finish: it only sends the mark-all-read request, and the screen does
     * not close from this call itself.
     */
    @Override
    public void finish() {
        markAllRead();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadMessages();
    }

    @Override
    public void onLoadMore() {
        page++;
        loadMessages();
    }

    @Override
    public void onBindItem(ListAdapter listAdapter, ListViewHolder viewHolder, int position, int type, Object itemValue, LinkedHashMap<Integer, Object> itemAllValue) {





        ItemMsgZanChatBinding itemBinding = DataBindingUtil.bind(viewHolder.itemView);

        // Information rows pass an empty pic, so their picture is hidden. Video rows pass empty
        // content, so their content text is hidden. An svip_level or unread value above 0 counts
        // as true.
        if (type == informationItemType)
        {
            MyMsgItem317Bean.MsgDataBean.InformationBean infoData = (MyMsgItem317Bean.MsgDataBean.InformationBean) itemValue;

            bindItemView(itemBinding,"",infoData.getNickname(),infoData.getFormatCreateTime(),infoData.getAccount_title_image(),infoData.getAvatar(),infoData.getContent(),
                    infoData.getSvip_level() > 0,infoData.getInformation_content(),infoData.getUnread() > 0,infoData.getFaith_level());

        }else if(type == videoItemType)
        {
            MyMsgItem317Bean.MsgDataBean.VideoBean videoData = (MyMsgItem317Bean.MsgDataBean.VideoBean) itemValue;

            bindItemView(itemBinding,videoData.getVideo_short_pic(),videoData.getNickname(),videoData.getFormatCreateTime(),videoData.getAccount_title_image(),videoData.getAvatar(),videoData.getContent(),
                    videoData.getSvip_level() > 0,"",videoData.getUnread() > 0,videoData.getFaith_level());
        }



        // The handler receives the item, binding and holder of this bind, so it acts on the
        // current row.
        viewHolder.itemView.setOnClickListener(new ItemClickHandler(this,type,listAdapter,viewHolder,itemBinding,itemValue));
    }



}
