package cn.tellanor.client.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tellanor.client.mobile.widget.GameBarLayout;
import cn.tellanor.client.mobile.widget.StarBar;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.gamecontrol.view.widget.ImageTextView;
import cn.tellanor.models.common.widget.TabLayoutViewPager;

/** Binding of activity_game_info, with its header, score icons and start bar. */
public class ActivityGameInfoBinding extends ViewDataBinding {
    public final TabLayoutViewPager pagerTabs;
    public final View btnReload;
    public final AppBarLayout appBarLayout;
    public final View ivBack;
    public final GameBarLayout gameBarLayout;
    public final Header header;
    public final TextView tvTitle;
    public final ActionBar actionBar;
    public final View layoutBanner;
    public final ImageView ivCover;
    public final View layoutNotice;
    public final TextView tvNotice;
    public final View collapsingToolbar;
    public final ImageView ivTitleBg;

    public static class Header {
        public final TextView tvName;
        public final TextView tvSubtitle;
        public final View dividerFirst;
        public final View dividerSecond;
        public final TextView tvInfo;
        public final View layoutScore;
        public final ScoreIcons scoreIcons;
        public final StarBar starBar;
        public final ImageView ivPortrait;
        public final LinearLayout layoutTags;

        Header(View root) {
            tvName = root.findViewById(R.id.tv_name);
            tvSubtitle = root.findViewById(R.id.tv_subtitle);
            dividerFirst = root.findViewById(R.id.divider_first);
            dividerSecond = root.findViewById(R.id.divider_second);
            tvInfo = root.findViewById(R.id.tv_info);
            layoutScore = root.findViewById(R.id.layout_score);
            scoreIcons = new ScoreIcons(root);
            starBar = root.findViewById(R.id.star_bar);
            ivPortrait = root.findViewById(R.id.iv_portrait);
            layoutTags = root.findViewById(R.id.layout_tags);
        }
    }

    public static class ScoreIcons {
        public final ImageView ivScoreFirst;
        public final ImageView ivScoreSecond;
        public final View scoreDivider;

        ScoreIcons(View root) {
            ivScoreFirst = root.findViewById(R.id.iv_score_first);
            ivScoreSecond = root.findViewById(R.id.iv_score_second);
            scoreDivider = root.findViewById(R.id.score_divider);
        }
    }

    public static class ActionBar {
        public final View tvStartTag;
        public final View btnFavorite;
        public final View btnMore;
        public final View btnBuyTime;
        public final View layoutStart;
        public final View bgStart;
        public final ImageTextView startButton;

        ActionBar(View root) {
            tvStartTag = root.findViewById(R.id.tv_start_tag);
            btnFavorite = root.findViewById(R.id.btn_favorite);
            btnMore = root.findViewById(R.id.btn_more);
            btnBuyTime = root.findViewById(R.id.btn_buy_time);
            layoutStart = root.findViewById(R.id.layout_start);
            bgStart = root.findViewById(R.id.bg_start);
            startButton = root.findViewById(R.id.start_button);
        }
    }

    public ActivityGameInfoBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        pagerTabs = root.findViewById(R.id.pager_tabs);
        btnReload = root.findViewById(R.id.btn_reload);
        appBarLayout = root.findViewById(R.id.app_bar_layout);
        ivBack = root.findViewById(R.id.iv_back);
        gameBarLayout = root.findViewById(R.id.game_bar_layout);
        header = new Header(root.findViewById(R.id.header));
        tvTitle = root.findViewById(R.id.tv_title);
        actionBar = new ActionBar(root.findViewById(R.id.action_bar));
        layoutBanner = root.findViewById(R.id.layout_banner);
        ivCover = root.findViewById(R.id.iv_cover);
        layoutNotice = root.findViewById(R.id.layout_notice);
        tvNotice = root.findViewById(R.id.tv_notice);
        collapsingToolbar = root.findViewById(R.id.collapsing_toolbar);
        ivTitleBg = root.findViewById(R.id.iv_title_bg);
        root.setTag(null);
        setRootTag(root);
    }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    @Override protected void executeBindings() { }
}
