/*
 * Carries friend recommendations as a list of entries. Each entry reuses every field of a friend
 * search entry, including its four status flags, and adds one recommend_reason text.
 */
package cn.tellanor.models.common.bean.friend;

import cn.tellanor.models.common.bean.BaseResponse;

import java.util.List;

public class FriendRecommendBean extends BaseResponse {


    /**
     * content : [{"id":10,"nickname":"昵称昵称昵称昵称昵称昵称","recommend_reason":"推荐原因","friend_id":"232,2323","level":34,"vip_level":12,"faith_level":2323,"faith_exp":1900,"faith_level_exp":11210,"faith_next_exp":16110}]
     */

    private List<RecommendContentBean> content;

    public List<RecommendContentBean> getContent() {
        return content;
    }

    public void setContent(List<RecommendContentBean> content) {
        this.content = content;
    }

    /**
     * Extends the search entry, so any field added to FriendSearchBean.ContentBean also appears
     * here; recommend_reason is the only field this class adds.
     */
    public static class RecommendContentBean extends FriendSearchBean.ContentBean {
        private String recommend_reason;

        public String getRecommend_reason() {
            return recommend_reason;
        }

        public void setRecommend_reason(String recommend_reason) {
            this.recommend_reason = recommend_reason;
        }
    }

}
