package cn.tellanor.client.mobile.gamedetail.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import cn.tellanor.cloud.pc.common.bean.home.GameBean;
import cn.tellanor.models.common.bean.home.main.ActionParams;

/** What the detail header shows of a game: names, score (0 to 1, from game_score out of 100), tags, pictures, video. */
public class GameInfoModel {
    private final GameBean game;
    private final List<Tag> tags = new ArrayList<>();

    public GameInfoModel(GameBean game) {
        this.game = game;
        for (GameBean.CatsBean cat : game.getCats()) {
            ActionParams params = new ActionParams();
            params.setAction_params(cat.getLabel_id());
            tags.add(new Tag(cat.getLabel_name(), params));
        }
    }

    public String getName() {
        return game.getGame_name();
    }

    public String getSubtitle() {
        return game.getGame_name_en();
    }

    public String getInfo() {
        return game.getShort_desc();
    }

    public String getTitle() {
        return game.getGame_name();
    }

    public float getScore() {
        return game.getGame_score() / 100f;
    }

    /** Stars lit out of five. */
    public float getStarStep() {
        return getScore() * 5;
    }

    public String getPortraitUrl() {
        return game.getVertical_pic() == null ? "" : game.getVertical_pic();
    }

    public String getCoverUrl() {
        return game.getTitle_pic();
    }

    public List<Tag> getTags() {
        return tags;
    }

    public Video getVideo() {
        return new Video(game.getGame_name(), game.getVideo_url(), game.getVideo_pic());
    }

    public boolean isFavorite() {
        return game.getIs_favorites() == 1;
    }

    /** A label of the game; its action opens the label's games. */
    public static class Tag {
        private final String name;
        private final ActionParams actionParams;

        Tag(String name, ActionParams actionParams) {
            this.name = name;
            this.actionParams = actionParams;
        }

        public String getName() {
            return name;
        }

        public ActionParams getActionParams() {
            return actionParams;
        }
    }

    /** A video of the game: its title, address and cover picture. */
    public static class Video implements Serializable {
        private final String title;
        private final String url;
        private final String coverUrl;

        public Video(String title, String url, String coverUrl) {
            this.title = title;
            this.url = url;
            this.coverUrl = coverUrl;
        }

        public boolean isEmpty() {
            return url == null || url.isEmpty();
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getCoverUrl() {
            return coverUrl;
        }
    }
}
