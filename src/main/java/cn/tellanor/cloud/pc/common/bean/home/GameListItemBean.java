/*
 * Plain data holder for one entry in a game list: id, heat, names and descriptions in two
 * languages, images, membership levels, and status and action codes. Values go in through setters
 * or by field-level reflection and come back out through getters. toString builds a debug string
 * from the core fields.
 */
package cn.tellanor.cloud.pc.common.bean.home;

/**
 * 游戏列表条目
 */
public class GameListItemBean
{
    private int game_id;                    // 游戏id
    private int game_heat;                  // 热度值
    private String game_name;               // 游戏名称
    private String game_name_en;            // 游戏名称英文
    private String short_desc;              // 游戏简单描述
    private String short_desc_en;           // 游戏简单描述英文
    private String title_pic;               // 游戏标题图片
    private int level;                      // 附加属性
    private int vip_level;                  // 使用会员权益
    private int svip_level;                 // 可使用会员权益
    private int status;                     // 状态属性
    private int action;                     // 游戏动作
    private String achievement_pic;         // 游戏成就图片
    private String short_game_name;         // 游戏简称
    private String short_game_name_en;      // 游戏简称英文

    /**
     * achievement_pic and the two short-name fields have getters but no setters, so code outside
     * this class can only fill them by reflection, for example with a field-based JSON parser.
     */
    public String getAchievement_pic() {
        return achievement_pic;
    }

    /**
     * The getter name leaves "game" out of the field name, so getShort_name returns
     * short_game_name.
     */
    public String getShort_name() {
        return short_game_name;
    }

    /**
     * Same mapping for the English short name: this returns short_game_name_en.
     */
    public String getShort_name_en() {
        return short_game_name_en;
    }

    /**
     * Fields are primitive ints, so an id that was never set reads as 0 and cannot be told apart
     * from a real 0.
     */
    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public int getGame_heat() {
        return game_heat;
    }

    public void setGame_heat(int game_heat) {
        this.game_heat = game_heat;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGame_name_en() {
        return game_name_en;
    }

    public void setGame_name_en(String game_name_en) {
        this.game_name_en = game_name_en;
    }

    public String getShort_desc() {
        return short_desc;
    }

    public void setShort_desc(String short_desc) {
        this.short_desc = short_desc;
    }

    public String getShort_desc_en() {
        return short_desc_en;
    }

    public void setShort_desc_en(String short_desc_en) {
        this.short_desc_en = short_desc_en;
    }

    public String getTitle_pic() {
        return title_pic;
    }

    public void setTitle_pic(String title_pic) {
        this.title_pic = title_pic;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public int getSvip_level() {
        return svip_level;
    }

    public void setSvip_level(int svip_level) {
        this.svip_level = svip_level;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    /**
     * Leaves out achievement_pic and both short names, so those values never appear in logs built
     * from this string.
     */
    @Override
    public String toString() {
        return "GameListItemBean{" +
                "game_id=" + game_id +
                ", game_heat=" + game_heat +
                ", game_name='" + game_name + '\'' +
                ", game_name_en='" + game_name_en + '\'' +
                ", short_desc='" + short_desc + '\'' +
                ", short_desc_en='" + short_desc_en + '\'' +
                ", title_pic='" + title_pic + '\'' +
                ", level=" + level +
                ", vip_level=" + vip_level +
                ", svip_level=" + svip_level +
                ", status=" + status +
                ", action=" + action +
                '}';
    }
}
