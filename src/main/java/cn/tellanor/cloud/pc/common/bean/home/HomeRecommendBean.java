/*
 * Models a home-page recommendation response as a tree. The response holds one banner tab
 * (GameBannerInfoBean), and the tab holds a list of modules (ItemsBeanX305, which adds a row count
 * to ItemsBeanX). Each module holds a list of entries (ItemsBean), and each entry pairs navigation
 * data (ParamBean) with display content (InfoBean). Each nested class implements Serializable like
 * the outer response. Navigation parameters link to ActionBean through MoreActionBean and
 * ParamBean. Most fields, all except MoreActionBean's, are public as well as having accessors, so
 * callers may read them either way.
 */
package cn.tellanor.cloud.pc.common.bean.home;

import cn.tellanor.models.common.bean.BaseResponse;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeRecommendBean extends BaseResponse implements Serializable
{
    /**
     * The single banner tab of this response. It stays null until set, so callers need a null
     * check before walking its items.
     */
    public GameBannerInfoBean game_banner_info;

    public GameBannerInfoBean getGame_banner_info() {
        return game_banner_info;
    }


    public void setGame_banner_info(GameBannerInfoBean game_banner_info) {
        this.game_banner_info = game_banner_info;
    }

    /**
     * One tab of the banner area, identified by game_banner_tab_id, with Chinese and English names
     * and its modules in list order.
     */
    public static class GameBannerInfoBean implements Serializable {

        /**
         * Ids are kept as strings here, unlike the int ids in ActionBean and HomeTabListBean.
         */
        public String game_banner_tab_id;
        public String tab_name;
        public String tab_name_en;
        /**
         * Typed to the subclass ItemsBeanX305, so a type-driven parser such as Gson builds module
         * objects that carry max_row as well as the ItemsBeanX fields.
         */
        public ArrayList<HomeRecommendBean.GameBannerInfoBean.ItemsBeanX305> items;

        public String getGame_banner_tab_id() {
            return game_banner_tab_id;
        }

        public void setGame_banner_tab_id(String game_banner_tab_id) {
            this.game_banner_tab_id = game_banner_tab_id;
        }

        public String getTab_name() {
            return tab_name;
        }

        public void setTab_name(String tab_name) {
            this.tab_name = tab_name;
        }


        public String getTab_name_en() {
            return tab_name_en;
        }

        public void setTab_name_en(String tab_name_en) {
            this.tab_name_en = tab_name_en;
        }

        /**
         * Returns the list itself rather than a copy, so changes the caller makes show up in this
         * bean.
         */
        public ArrayList<ItemsBeanX305> getItems() {
            return items;
        }

        public void setItems(ArrayList<ItemsBeanX305> items) {
            this.items = items;
        }

        /**
         * A module with a row limit; it extends ItemsBeanX only to add max_row and its clamping
         * getter.
         */
        public static class ItemsBeanX305 extends HomeRecommendBean.GameBannerInfoBean.ItemsBeanX {

            /**
             * Starts at 1, so a module built without a row count still gets one row.
             */
            public int max_row = 1;

            // 行数不大于 0 时按 1 行处理
            public int getMax_row() {
                // Clamps the result to at least one row: max_row 0 or -2 gives 1, and max_row 3
                // gives 3. setMax_row stores the raw value, so the field itself can stay below 1.
                if (max_row <= 0)
                    return 1;
                else
                    return max_row;
            }

            public void setMax_row(int max_row) {
                this.max_row = max_row;
            }
        }


        /**
         * One banner module, holding its name, display flags, a "more" action, a count and its
         * entries. It also holds scheduling and targeting fields that are annotated to be skipped
         * by Gson.
         */
        public static class ItemsBeanX implements Serializable {

            public String asher_banner_module_id;
            public String template_id;
            public String module_name;
            /**
             * visibility, is_show_name and is_show_more are strings, not booleans, so callers
             * compare text values.
             */
            public String visibility;
            public String is_show_name;
            public String is_show_more;
            public MoreActionBean more_action;
            public String name;
            /**
             * num is held as a string, so any numeric use needs parsing first.
             */
            public String num;
            public ArrayList<ItemsBean> items;
            /**
             * With deserialize and serialize both false, Gson skips this field and the annotated
             * ones below it in both directions, but only when Gson is built with
             * excludeFieldsWithoutExposeAnnotation. Without that option the annotation has no
             * effect. When skipped, the fields stay null unless set through their setters.
             */
            @Expose(deserialize = false, serialize = false)
            public String item_ids;
            @Expose(deserialize = false, serialize = false)
            public String allowed_channel_ids;
            @Expose(deserialize = false, serialize = false)
            public String using_time;
            @Expose(deserialize = false, serialize = false)
            public String begin_time;
            @Expose(deserialize = false, serialize = false)
            public String end_time;
            @Expose(deserialize = false, serialize = false)
            public String client_min_version;
            @Expose(deserialize = false, serialize = false)
            public String client_max_version;
            @Expose(deserialize = false, serialize = false)
            public String create_time;
            @Expose(deserialize = false, serialize = false)
            public String last_modified_time;
            @Expose(deserialize = false, serialize = false)
            public String user_filter;
            @Expose(deserialize = false, serialize = false)
            public String region_filter;
            @Expose(deserialize = false, serialize = false)
            public String oversea_level_disable_filter;
            @Expose(deserialize = false, serialize = false)
            public String level_filter;
            @Expose(deserialize = false, serialize = false)
            public String top_level_filter;


            public String getAsher_banner_module_id() {
                return asher_banner_module_id;
            }

            public void setAsher_banner_module_id(String asher_banner_module_id) {
                this.asher_banner_module_id = asher_banner_module_id;
            }

            public String getTemplate_id() {
                return template_id;
            }

            public void setTemplate_id(String template_id) {
                this.template_id = template_id;
            }

            public String getModule_name() {
                return module_name;
            }

            public void setModule_name(String module_name) {
                this.module_name = module_name;
            }

            public String getVisibility() {
                return visibility;
            }

            public void setVisibility(String visibility) {
                this.visibility = visibility;
            }

            /**
             * The setters of the skipped fields let code fill them by hand even when Gson leaves
             * them out.
             */
            public String getItem_ids() {
                return item_ids;
            }

            public void setItem_ids(String item_ids) {
                this.item_ids = item_ids;
            }

            public String getAllowed_channel_ids() {
                return allowed_channel_ids;
            }

            public void setAllowed_channel_ids(String allowed_channel_ids) {
                this.allowed_channel_ids = allowed_channel_ids;
            }

            public String getUsing_time() {
                return using_time;
            }

            public void setUsing_time(String using_time) {
                this.using_time = using_time;
            }

            public String getBegin_time() {
                return begin_time;
            }

            public void setBegin_time(String begin_time) {
                this.begin_time = begin_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getClient_min_version() {
                return client_min_version;
            }

            public void setClient_min_version(String client_min_version) {
                this.client_min_version = client_min_version;
            }

            public String getClient_max_version() {
                return client_max_version;
            }

            public void setClient_max_version(String client_max_version) {
                this.client_max_version = client_max_version;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getLast_modified_time() {
                return last_modified_time;
            }

            public void setLast_modified_time(String last_modified_time) {
                this.last_modified_time = last_modified_time;
            }

            public String getIs_show_name() {
                return is_show_name;
            }

            public void setIs_show_name(String is_show_name) {
                this.is_show_name = is_show_name;
            }

            public String getIs_show_more() {
                return is_show_more;
            }

            public void setIs_show_more(String is_show_more) {
                this.is_show_more = is_show_more;
            }

            /**
             * Action behind the module's "more" control; it is null until set.
             */
            public MoreActionBean getMore_action() {
                return more_action;
            }

            public void setMore_action(MoreActionBean more_action) {
                this.more_action = more_action;
            }

            public String getUser_filter() {
                return user_filter;
            }

            public void setUser_filter(String user_filter) {
                this.user_filter = user_filter;
            }

            public String getRegion_filter() {
                return region_filter;
            }

            public void setRegion_filter(String region_filter) {
                this.region_filter = region_filter;
            }

            public String getOversea_level_disable_filter() {
                return oversea_level_disable_filter;
            }

            public void setOversea_level_disable_filter(String oversea_level_disable_filter) {
                this.oversea_level_disable_filter = oversea_level_disable_filter;
            }

            public String getLevel_filter() {
                return level_filter;
            }

            public void setLevel_filter(String level_filter) {
                this.level_filter = level_filter;
            }

            public String getTop_level_filter() {
                return top_level_filter;
            }

            public void setTop_level_filter(String top_level_filter) {
                this.top_level_filter = top_level_filter;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public ArrayList<ItemsBean> getItems() {
                return items;
            }

            public void setItems(ArrayList<ItemsBean> items) {
                this.items = items;
            }

            /**
             * Target of a module's "more" action: a page code and its ActionBean parameters. The
             * fields are package-private with getters only, so outside this package they can be
             * filled only by reflection.
             */
            public static class MoreActionBean implements Serializable {

                int action_page;
                ActionBean action_params;

                public ActionBean getAction_params() {
                    return action_params;
                }


                public int getAction_page() {
                    return action_page;
                }

            }

            /**
             * One entry in a module: an id, a type string, navigation parameters (ParamBean) and
             * display content (InfoBean).
             */
            public static class ItemsBean implements Serializable {
                public String asher_banner_item_id;
                /**
                 * A raw string; this class attaches no meaning to its values.
                 */
                public String type;
                public ParamBean param;
                public InfoBean info;


                public String getAsher_banner_item_id() {
                    return asher_banner_item_id;
                }

                public void setAsher_banner_item_id(String asher_banner_item_id) {
                    this.asher_banner_item_id = asher_banner_item_id;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public ParamBean getParam() {
                    return param;
                }

                public void setParam(ParamBean param) {
                    this.param = param;
                }

                public InfoBean getInfo() {
                    return info;
                }

                public void setInfo(InfoBean info) {
                    this.info = info;
                }

                /**
                 * Navigation data of an entry. Here action_page is a string, whereas ActionBean
                 * and MoreActionBean hold it as an int.
                 */
                public static class ParamBean implements Serializable {

                    public String action_page;

                    /**
                     * Has a getter but no setter, so it is filled through the public field or by a
                     * parser.
                     */
                    public ActionBean action_params;
                    public String action_url;

                    public String getAction_page() {
                        return action_page;
                    }

                    public void setAction_page(String action_page) {
                        this.action_page = action_page;
                    }

                    public String getAction_url() {
                        return action_url;
                    }

                    public void setAction_url(String action_url) {
                        this.action_url = action_url;
                    }

                    public ActionBean getAction_params() {
                        return action_params;
                    }

                }

                /**
                 * Display content of an entry: title and English title, description, image, game
                 * id and a VIP type code.
                 */
                public static class InfoBean implements Serializable {

                    public String desc;
                    /**
                     * An int that reads 0 when never set, while the string fields of this class
                     * default to null.
                     */
                    public int vip_type;
                    public String title_en;
                    /**
                     * game_id is a string here, while ActionBean and GameListItemBean hold it as
                     * an int, so convert before comparing the two.
                     */
                    public String game_id;
                    public String title;
                    public String pic;

                    /**
                     * Only vip_type, game_id and pic have setters; desc, title and title_en are
                     * set through their public fields.
                     */
                    public String getDesc() {
                        return desc;
                    }

                    public void setVip_type(int vip_type) {
                        this.vip_type = vip_type;
                    }

                    public int getVip_type() {
                        return vip_type;
                    }

                    public String getTitle_en() {
                        return title_en;
                    }

                    public String getGame_id() {
                        return game_id;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setGame_id(String game_id) {
                        this.game_id = game_id;
                    }

                    public String getPic() {
                        return pic;
                    }

                    public void setPic(String pic) {
                        this.pic = pic;
                    }
                }
            }
        }
    }
}
