/*
 * Models a nested banner response: one banner-tab record holds a list of modules, each module
 * holds a list of banner items, and each item carries display info and an action description. Data
 * passes downward only: GameListResponseBean exposes one GameBannerInfoBean, whose items are
 * ItemsBeanX modules, whose own items are ItemsBean entries, each with an InfoBean and a
 * ParamBean. Every class is a plain holder with void setters and direct getters, so nothing is
 * derived, checked or copied, and any level left unset reads as null. A reader walking the tree
 * must null-check each list and nested object before descending.
 */
package cn.tellanor.models.common.bean.home;

import cn.tellanor.models.common.bean.BaseResponse;

import java.util.List;

public class GameListResponseBean extends BaseResponse {



    /**
     * Null until setGame_banner_info is called, so getGame_banner_info().getItems() throws
     * NullPointerException on a fresh instance.
     */
    private GameBannerInfoBean game_banner_info;

    public GameBannerInfoBean getGame_banner_info() {
        return game_banner_info;
    }

    public void setGame_banner_info(GameBannerInfoBean game_banner_info) {
        this.game_banner_info = game_banner_info;
    }

    /**
     * One banner tab: an id, two names and the module list. Unlike GamesBean, every setter at this
     * level and below returns void, so calls cannot be chained.
     */
    public static class GameBannerInfoBean {


        /**
         * Defaults to 0 when never set, which a reader cannot tell apart from a real id of 0.
         */
        private int    game_banner_tab_id;
        /**
         * Two different item types share the name items: this list holds ItemsBeanX modules, while
         * each module's own items field holds ItemsBean entries.
         */
        private List<ItemsBeanX> items;
        private String tab_name;
        private String tab_name_en;

        public int getGame_banner_tab_id() {
            return game_banner_tab_id;
        }

        /**
         * Returns the list itself, not a copy, so changes made through it alter this bean.
         */
        public List<ItemsBeanX> getItems() {
            return items;
        }

        public String getTab_name() {
            return tab_name;
        }

        public String getTab_name_en() {
            return tab_name_en;
        }

        public void setGame_banner_tab_id(int game_banner_tab_id) {
            this.game_banner_tab_id = game_banner_tab_id;
        }

        /**
         * Stores the caller's list by reference; passing null makes getItems return null again.
         */
        public void setItems(List<ItemsBeanX> items) {
            this.items = items;
        }

        public void setTab_name(String tab_name) {
            this.tab_name = tab_name;
        }

        public void setTab_name_en(String tab_name_en) {
            this.tab_name_en = tab_name_en;
        }

        /**
         * One module within the tab. Its version bounds, time window, filters and visibility are
         * kept as received. No method here compares client versions, tests the time window or
         * applies a filter, so any such check must be done by the code that reads the bean.
         */
        public static class ItemsBeanX {
            /**
             * allowed_channel_ids and item_ids are single strings, not lists, so any splitting
             * into separate ids is left to callers.
             */
            private String allowed_channel_ids;
            private int asher_banner_module_id;
            private String begin_time;
            /**
             * Both version bounds are strings, so comparing them as text misorders them:
             * "1.10".compareTo("1.9") is negative because '1' sorts before '9' at the third
             * character. Numeric comparison needs each part parsed first.
             */
            private String client_max_version;
            private String client_min_version;
            private String create_time;
            private String end_time;
            private String is_show_more;
            private String is_show_name;
            private String item_ids;
            /**
             * Nested banner entries for this module; null until setItems is called.
             */
            private List<ItemsBean> items;
            private String last_modified_time;
            private String level_filter;
            private String module_name;
            private String name;
            /**
             * num is a String, so a count such as 6 arrives as text and must be parsed before any
             * arithmetic; non-numeric text would fail at that parse.
             */
            private String num;
            private String oversea_level_disable_filter;
            private String region_filter;
            /**
             * asher_banner_module_id, template_id and visibility are the module's only int fields,
             * and each reads 0 when never set.
             */
            private int    template_id;
            private String top_level_filter;
            private String user_filter;
            private String using_time;
            private int visibility;

            public String getAllowed_channel_ids() {
                return allowed_channel_ids;
            }

            public int getAsher_banner_module_id() {
                return asher_banner_module_id;
            }

            public String getBegin_time() {
                return begin_time;
            }

            public String getClient_max_version() {
                return client_max_version;
            }

            public String getClient_min_version() {
                return client_min_version;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getIs_show_more() {
                return is_show_more;
            }

            public String getIs_show_name() {
                return is_show_name;
            }

            public String getItem_ids() {
                return item_ids;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public String getLast_modified_time() {
                return last_modified_time;
            }

            public String getLevel_filter() {
                return level_filter;
            }

            public String getModule_name() {
                return module_name;
            }

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            public String getOversea_level_disable_filter() {
                return oversea_level_disable_filter;
            }

            public String getRegion_filter() {
                return region_filter;
            }

            public int getTemplate_id() {
                return template_id;
            }

            public String getTop_level_filter() {
                return top_level_filter;
            }

            public String getUser_filter() {
                return user_filter;
            }

            public String getUsing_time() {
                return using_time;
            }

            public int getVisibility() {
                return visibility;
            }

            public void setAllowed_channel_ids(String allowed_channel_ids) {
                this.allowed_channel_ids = allowed_channel_ids;
            }

            public void setAsher_banner_module_id(int asher_banner_module_id) {
                this.asher_banner_module_id = asher_banner_module_id;
            }

            public void setBegin_time(String begin_time) {
                this.begin_time = begin_time;
            }

            public void setClient_max_version(String client_max_version) {
                this.client_max_version = client_max_version;
            }

            public void setClient_min_version(String client_min_version) {
                this.client_min_version = client_min_version;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setIs_show_more(String is_show_more) {
                this.is_show_more = is_show_more;
            }

            public void setIs_show_name(String is_show_name) {
                this.is_show_name = is_show_name;
            }

            public void setItem_ids(String item_ids) {
                this.item_ids = item_ids;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            public void setLast_modified_time(String last_modified_time) {
                this.last_modified_time = last_modified_time;
            }

            public void setLevel_filter(String level_filter) {
                this.level_filter = level_filter;
            }

            public void setModule_name(String module_name) {
                this.module_name = module_name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setOversea_level_disable_filter(String oversea_level_disable_filter) {
                this.oversea_level_disable_filter = oversea_level_disable_filter;
            }

            public void setRegion_filter(String region_filter) {
                this.region_filter = region_filter;
            }

            public void setTemplate_id(int template_id) {
                this.template_id = template_id;
            }

            public void setTop_level_filter(String top_level_filter) {
                this.top_level_filter = top_level_filter;
            }

            public void setUser_filter(String user_filter) {
                this.user_filter = user_filter;
            }

            public void setUsing_time(String using_time) {
                this.using_time = using_time;
            }

            public void setVisibility(int visibility) {
                this.visibility = visibility;
            }

            /**
             * One banner entry: an int id and type, plus an InfoBean for display text and a
             * ParamBean for the action. info and param are independent of each other, and either
             * may be null.
             */
            public static class ItemsBean {
                private int asher_banner_item_id;
                private InfoBean  info;
                private ParamBean param;
                /**
                 * type is a raw int; this class has no mapping from its values to any behaviour.
                 */
                private int       type;

                public int getAsher_banner_item_id() {
                    return asher_banner_item_id;
                }

                public InfoBean getInfo() {
                    return info;
                }

                public ParamBean getParam() {
                    return param;
                }

                public int getType() {
                    return type;
                }

                public void setAsher_banner_item_id(int asher_banner_item_id) {
                    this.asher_banner_item_id = asher_banner_item_id;
                }

                public void setInfo(InfoBean info) {
                    this.info = info;
                }

                public void setParam(ParamBean param) {
                    this.param = param;
                }

                public void setType(int type) {
                    this.type = type;
                }

                /**
                 * Display text in two languages, an image reference and two extra fields. sale_off
                 * and vip_type have getters but no setters, so outside code can give them values
                 * only by assigning the fields reflectively; through this class's own methods they
                 * stay null and 0.
                 */
                public static class InfoBean {
                    private String desc;
                    private String desc_en;
                    private String pic;
                    private String sale_off;
                    private String title;
                    private String title_en;
                    private int vip_type;

                    public String getDesc() {
                        return desc;
                    }

                    public String getDesc_en() {
                        return desc_en;
                    }

                    public String getPic() {
                        return pic;
                    }

                    public String getSale_off() {
                        return sale_off;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getTitle_en() {
                        return title_en;
                    }

                    public int getVip_type() {
                        return vip_type;
                    }

                    public void setDesc(String desc) {
                        this.desc = desc;
                    }

                    public void setDesc_en(String desc_en) {
                        this.desc_en = desc_en;
                    }

                    public void setPic(String pic) {
                        this.pic = pic;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public void setTitle_en(String title_en) {
                        this.title_en = title_en;
                    }
                }

                /**
                 * Action description for an entry: an int page code, a structured ActionCommenBean
                 * and a URL string. The three are stored independently, and nothing here decides
                 * which one takes precedence when more than one is set.
                 */
                public static class ParamBean {
                    /**
                     * Reads 0 when never set.
                     */
                    private int               action_page;
                    private ActionCommenBean action_params;
                    private String            action_url;

                    public int getAction_page() {
                        return action_page;
                    }

                    public ActionCommenBean getAction_params() {
                        return action_params;
                    }

                    public String getAction_url() {
                        return action_url;
                    }

                    public void setAction_page(int action_page) {
                        this.action_page = action_page;
                    }

                    public void setAction_params(ActionCommenBean action_params) {
                        this.action_params = action_params;
                    }

                    public void setAction_url(String action_url) {
                        this.action_url = action_url;
                    }

                }
            }
        }
    }
}
