/*
 * Lists the comment or like messages for the type given by the "type" extra. The default is 3, and
 * only 3 and 4 set a title. Pages of 10 come from get_msg_list_by_type. LoadMessagesCallback turns
 * each entry into one or two rows, its video part and its information part, in the ChainAdapter,
 * which shares one item layout between two view types. Touching a row marks it read if it is
 * unread, then opens its action through JsToJavaUtils with game start turned off. finish is
 * overridden: it sends read_all_msg, and the screen closes only when that request ends. The page
 * field is shared by the load, load-more and error paths.
 */
package cn.tellanor.client.mobile.my;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.tellanor.client.mobile.AdManager;
import cn.tellanor.client.mobile.MobileApi;
import cn.tellanor.client.mobile.databinding.ActivityMsgCommentZanBinding;
import cn.tellanor.client.mobile.databinding.ItemMsgZanChatBinding;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.bean.home.ActionBean;
import cn.tellanor.cloud.pc.http.HttpCallBack;
import cn.tellanor.cloud.pc.webView.JsToJavaUtils;
import cn.tellanor.models.common.bean.home.ActionCommenBean;
import cn.tellanor.models.common.bean.home.MyMsgItem317Bean;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.util.LinearLayoutSpacesItemDecoration;
import cn.tellanor.models.common.util.TellanorToast;
import cn.tellanor.models.common.util.adapter.BaseViewHolder;
import cn.tellanor.models.common.util.adapter.ChainAdapter;
import cn.tellanor.models.common.util.adapter.IChainAdapterCall;
import cn.tellanor.models.common.widget.StateRecyclerView;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MsgCommentZanActivity extends BaseActivity<ActivityMsgCommentZanBinding>
        implements StateRecyclerView.ICallListener, IChainAdapterCall<Object>
{



    /**
     * Used both to register the bean classes with the adapter and to choose the binding in
     * onBindViewHolder, so the two numbers must stay different.
     */
    int videoItemType = 5;

    int informationItemType = 6;
    ChainAdapter<Object> adapter;


    /**
     * A reload from the error state starts again at page 1.
     */
    @Override
    public void onStateReload(View view) {
        onRefresh();
    }

    public static void start(Context context,int type)
    {


        new IntentUtil.Builder(context).toClass(MsgCommentZanActivity.class).bundle(new IntentUtil.DataBuilder().putInt("type",type)).start();
    }

    /**
     * Filled from the "type" extra and sent as a string in the list, read and read-all requests.
     */
    Integer messageType;


    @Override
    public int onBindLayout() {
        return R.layout.activity_msg_comment_zan;
    }

    /**
     * Page numbers start at 1. onLoadMore raises it before the request, and a failed load-more
     * lowers it again.
     */
    int page = 1;

    public void loadMessages()
    {

        Map<String, String> map = new HashMap<>();
        map.put("m","Message");
        map.put("a","get_msg_list_by_type");
        map.put("rows","10");
        map.put("page",page+"");
        // The list request names this parameter "msg_type", while read_msg and read_all_msg use
        // "msgtype".
        map.put("msg_type",messageType +"");


        MobileApi.get(map).callBack(new HttpCallBack<MyMsgItem317Bean>(new LoadMessagesCallback(this)) {
        });

    }

    public void markAllRead()
    {
        Map<String, String> map = new HashMap<>();
        map.put("m","Message");
        map.put("a","read_all_msg");
        map.put("msgtype",messageType+"");


        MobileApi.get(map).callBack(new HttpCallBack<Object>(new MarkAllReadCallback(this,this)) {
        });

    }


    public void sendLike(String id,String cmd)
    {
        // The result goes to SendLikeCallback, which shows a toast only when the request fails.
        AdManager.getInstance().postAction(this, id, cmd, new SendLikeCallback(this, this));
    }


    @Override
    protected void onViewCreate(Bundle savedInstanceState) {


        // Any type other than 3 or 4 leaves the bar title unset.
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

        // Both bean classes use item_msg_zan_chat, so onBindViewHolder can bind either one with
        // ItemMsgZanChatBinding.
        adapter =
                new ChainAdapter<>().
                        addMultiHolder(MyMsgItem317Bean.MsgDataBean.VideoBean.class, videoItemType,R.layout.item_msg_zan_chat).
                        addMultiHolder(MyMsgItem317Bean.MsgDataBean.InformationBean.class,informationItemType,R.layout.item_msg_zan_chat).setChainAdapterCall(this);

        getBind().recyclerView.setAdapter(adapter);

        new LinearLayoutSpacesItemDecoration().setRightSpace((int) getResources().getDimension(R.dimen.px_36));

        getBind().recyclerView.setListener(this);

        // The list stays in the loading state until LoadMessagesCallback chooses empty, success or
        // error.
        getBind().recyclerView.setStateLoadding();

        getBind().recyclerView.setLoadMoreEnable(true);
        getBind().recyclerView.setRefreshEnable(false);

        loadMessages();

    }

    /**
     * The id is sent as "msgid", and msgType is sent as "msgtype".
     */
    public void markRead(String msgType,String id,Object item,final ItemMsgZanChatBinding itemBinding)
    {


        Map<String, String> map = new HashMap<>();
        map.put("m","Message");
        map.put("a","read_msg");
        map.put("msgid",id+"");
        map.put("msgtype",msgType);


        // The callback updates this same item and binding, so only the clicked row loses its
        // unread dot.
        MobileApi.get(map).callBack(new HttpCallBack<Object>(new MarkReadCallback(this, item, itemBinding)) {
        });

    }






    /**
     * Each entry adds its video and then its information, skipping either one when it is null. For
     * example, [{video A}, {video B, info C}] becomes [A, B, C]. The list must not be null;
     * LoadMessagesCallback checks isEmptyData before calling this.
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

            try
            {

                ActionCommenBean tmpBean = bean;


                ActionCommenBean tmpBean2 = new ActionCommenBean();



                // Works on a copy so the game is not started from this screen
                if (tmpBean != null)
                {
                    // The JSON round trip makes a separate bean, so adding the flag leaves the
                    // row's own bean unchanged and repeated clicks do not stack the suffix. For
                    // example, "u?x=1" becomes "u?x=1&enableStartGame=0". When bean is null, an
                    // empty bean is used.
                    tmpBean2 = new Gson().fromJson(new Gson().toJson(tmpBean), ActionCommenBean.class);
                    tmpBean2.setUrl(tmpBean.getUrl() + "&enableStartGame=0");
                }



                JsToJavaUtils jsInterfaceBridge = new JsToJavaUtils(MsgCommentZanActivity.this);


                // Converts the bean to ActionBean through JSON, so only fields with matching names
                // carry over.
                jsInterfaceBridge.GoAnyWhere(itemType,new Gson().fromJson(new Gson().toJson(tmpBean2), ActionBean.class));

            }
            catch (Exception e)
            {
                // Any failure, including bad JSON or navigation, is printed and ignored, and the
                // click then does nothing.
                e.printStackTrace();
            }



        }
    }




    public void bindItemView(ItemMsgZanChatBinding itemBinding, String pic, String nickName , String createTime, String titleImageUrl, String avatarUrl, String msg, boolean isSvip, String content,boolean isUnRead,int faithLevel)
    {
        itemBinding.setPic(pic);

        itemBinding.setNickname(nickName);

        itemBinding.setCreateTime(createTime);

        itemBinding.setTitleImage(titleImageUrl);

        itemBinding.setAvatar(avatarUrl);

        itemBinding.setMsg(msg);

        itemBinding.setSvip(isSvip);

        itemBinding.setContent(content);


        itemBinding.levelView.setVisibility(isSvip ? View.VISIBLE : View.GONE);

        itemBinding.levelView.SetLevel(faithLevel);

        // SVIP users get a gold nickname and a visible level view; everyone else gets the title
        // color and no level view.
        itemBinding.nicknameText.setTextColor(getResources().getColor(isSvip ? R.color.colorAppGold : R.color.colorAppTitle));

        // An empty pic or content makes the view INVISIBLE rather than GONE, so row layout stays
        // the same whether or not it is there.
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


        itemBinding.avatarView.setRadVisibiliy(isUnRead ? View.VISIBLE : View.GONE);

        // Applies the values right away, so a recycled row never shows the previous message.
        itemBinding.executePendingBindings();


    }


    @Override
    public void finish() {
        // Does not close the screen here. MarkAllReadCallback calls the superclass finish once
        // read_all_msg succeeds or fails.
        markAllRead();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes LoadMessagesCallback clear the list before adding rows.
        page = 1;
        loadMessages();
    }

    @Override
    public void onLoadMore() {
        page++;
        loadMessages();
    }

    @Override
    public void onBindViewHolder(ChainAdapter listAdapter, BaseViewHolder viewHolder, int position, int type, Object itemValue, LinkedHashMap<Integer, Object> itemAllValue) {





        ItemMsgZanChatBinding itemBinding = DataBindingUtil.bind(viewHolder.itemView);

        if (type == informationItemType)
        {
            // Information rows pass "" as the picture, so picImage is hidden. Video rows pass ""
            // as the content, so contentText is hidden.
            MyMsgItem317Bean.MsgDataBean.InformationBean infoData = (MyMsgItem317Bean.MsgDataBean.InformationBean) itemValue;

            bindItemView(itemBinding,"",infoData.getNickname(),infoData.getFormatCreateTime(),infoData.getAccount_title_image(),infoData.getAvatar(),infoData.getContent(),
                    infoData.getSvip_level() > 0,infoData.getInformation_content(),infoData.getUnread() > 0,infoData.getFaith_level());

        }else if(type == videoItemType)
        {
            MyMsgItem317Bean.MsgDataBean.VideoBean videoData = (MyMsgItem317Bean.MsgDataBean.VideoBean) itemValue;

            bindItemView(itemBinding,videoData.getVideo_short_pic(),videoData.getNickname(),videoData.getFormatCreateTime(),videoData.getAccount_title_image(),videoData.getAvatar(),videoData.getContent(),
                    videoData.getSvip_level() > 0,"",videoData.getUnread() > 0,videoData.getFaith_level());
        }



        // Each bind attaches a new handler that holds this row's item and binding.
        viewHolder.itemView.setOnClickListener(new ItemClickHandler(this,type,listAdapter,viewHolder,itemBinding,itemValue));
    }




    /** A page of messages: page 1 replaces the list; an empty page ends loading more (or is the empty state on page 1). */
    static class LoadMessagesCallback implements RequestCallBack<MyMsgItem317Bean> {
        final MsgCommentZanActivity activity;

        LoadMessagesCallback(MsgCommentZanActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<MyMsgItem317Bean> response) {
            // A failed response or a missing body goes to the same handling as a network error.
            if (!response.isOk() || response.data == null) {
                onError(null);
                return;
            }
            StateRecyclerView list = activity.getBind().recyclerView;
            List<MyMsgItem317Bean.MsgDataBean> data = response.data.getMsg_data();
            // Page 1 clears the list before the empty check, so a refresh that returns nothing
            // leaves no stale rows.
            if (activity.page == 1) activity.adapter.clear();
            if (activity.isEmptyData(data)) {
                // An empty first page shows the empty state. An empty later page only stops
                // loading more.
                if (activity.page == 1) list.setStateEmpty();
                else list.finishLoadmoreWithNoMoreData();
            } else {
                activity.adapter.addAll(activity.flattenItems(data));
                list.setStateSuccess();
                list.setLoadEnd(true);
            }
            activity.adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(NetError netError) {
            StateRecyclerView list = activity.getBind().recyclerView;
            // A failed later page puts the counter back. For example, if page 3 fails, page
            // returns to 2 and the next load-more asks for page 3 again. A failed first page shows
            // the error state.
            if (activity.page > 1) {
                activity.page--;
                list.setLoadEnd(false);
            } else {
                list.setStateError();
            }
        }
    }

    /** Once all are marked read (or the request failed), the screen really closes. */
    class MarkAllReadCallback implements RequestCallBack<Object> {
        MarkAllReadCallback(Context context, MsgCommentZanActivity activity) {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<Object> response) {
            // Calls Activity.finish directly. The overridden finish would send read_all_msg again
            // and never close the screen.
            MsgCommentZanActivity.super.finish();
        }

        @Override
        public void onError(NetError netError) {
            MsgCommentZanActivity.super.finish();
        }
    }

    /** A message marked read loses its unread dot; a refusal leaves it and shows the server's message. */
    static class MarkReadCallback implements RequestCallBack<Object> {
        final MsgCommentZanActivity activity;
        final Object item;
        final ItemMsgZanChatBinding itemBinding;

        MarkReadCallback(MsgCommentZanActivity activity, Object item, ItemMsgZanChatBinding itemBinding) {
            this.activity = activity;
            this.item = item;
            this.itemBinding = itemBinding;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<Object> response) {
            if (!response.isOk()) {
                TellanorToast.makeText(activity, response.netMessage.msg, Toast.LENGTH_SHORT).show();
                return;
            }
            ((MyMsgItem317Bean.MsgDataBean.ItemBean) item).setUnread(0);
            itemBinding.avatarView.setRadVisibiliy(View.GONE);
        }

        @Override
        public void onError(NetError netError) {
            TellanorToast.makeText(activity, netError.errMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Success is silent. A refusal shows the server's message, and a network failure shows the
     * error text.
     */
    static class SendLikeCallback implements RequestCallBack<Object> {
        final Context context;

        SendLikeCallback(Context context, MsgCommentZanActivity activity) {
            this.context = context;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<Object> response) {
            if (!response.isOk()) TellanorToast.makeText(context, response.netMessage.msg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(NetError netError) {
            TellanorToast.makeText(context, netError.errMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /** A touch on a message marks it read when unread, then opens the page it is about. */
    static class ItemClickHandler implements View.OnClickListener {
        final MsgCommentZanActivity activity;
        final int type;
        final ChainAdapter adapter;
        final BaseViewHolder holder;
        final ItemMsgZanChatBinding itemBinding;
        final Object item;

        ItemClickHandler(MsgCommentZanActivity activity, int type, ChainAdapter adapter, BaseViewHolder holder, ItemMsgZanChatBinding itemBinding, Object item) {
            this.activity = activity;
            this.type = type;
            this.adapter = adapter;
            this.holder = holder;
            this.itemBinding = itemBinding;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            MyMsgItem317Bean.MsgDataBean.ItemBean bean = (MyMsgItem317Bean.MsgDataBean.ItemBean) item;
            // The read request is sent only for unread rows, and navigation goes ahead without
            // waiting for its result.
            if (bean.getUnread() > 0) activity.markRead(activity.messageType + "", bean.getId(), item, itemBinding);
            // Opens the row's action as a web view scene through ActionClickListener, which adds
            // the flag that turns off game start.
            activity.new ActionClickListener(JsToJavaUtils.ActionType.WEBVIEW_SCENE, bean.getAction_params()).onClick(v);
        }
    }
}
