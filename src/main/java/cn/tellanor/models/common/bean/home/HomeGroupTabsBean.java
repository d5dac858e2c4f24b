/*
 * Models a two-level tab layout made of groups of tabs, where each tab may list modules.
 * HomeGroupTabsBean holds the groups, AsherBannerTabsBean is one group with its tabs, TabsBean is
 * one tab, and ModuleListBean is a module referenced by a tab. The outer list and each tab's
 * module list are created lazily in their getters, so reading them never yields null, while a
 * group's tabs list has no such guard. Every class implements Serializable, so the tree can be
 * serialized as long as ActionCommenBean, held by each tab, is serializable too.
 */
package cn.tellanor.models.common.bean.home;

import cn.tellanor.models.common.bean.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeGroupTabsBean extends BaseResponse implements Serializable {

    private List<AsherBannerTabsBean> asher_banner_tabs;

    /**
     * Replaces a null list with a new empty ArrayList and stores it. The first call on a fresh
     * bean, or after setAsher_banner_tabs(null), therefore returns an empty list that callers can
     * add to and that later calls return again.
     */
    public List<AsherBannerTabsBean> getAsher_banner_tabs() {
        if(null==asher_banner_tabs){
            asher_banner_tabs = new ArrayList<>();
        }
        return asher_banner_tabs;
    }

    public void setAsher_banner_tabs(List<AsherBannerTabsBean> asher_banner_tabs) {
        this.asher_banner_tabs = asher_banner_tabs;
    }

    /**
     * Module reference with package-private fields and no setters, so only code in this package or
     * reflective field access can fill it; unset fields read 0 and null.
     */
    public static class ModuleListBean implements Serializable {
        int asher_banner_module_id;
        String module_name;
        int    category_id;

        public int getAsher_banner_module_id() {
            return asher_banner_module_id;
        }

        public int getCategory_id() {
            return category_id;
        }

        public String getModuleName() {
            return module_name;
        }

        @Override
        public String toString() {
            return "ModuleListBean{" +
                    "asher_banner_module_id=" + asher_banner_module_id +
                    ", module_name='" + module_name + '\'' +
                    ", category_id=" + category_id +
                    '}';
        }
    }
    public static class AsherBannerTabsBean implements Serializable {

        private String group_id;
        private String group_name;
        /**
         * weight is kept as a String, so sorting groups by it as text puts "10" before "9" unless
         * it is parsed first.
         */
        private String weight;
        private List<TabsBean> tabs;

        public String getGroup_id() {
            return group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        /**
         * Unlike the outer list and module_list, tabs is returned as stored and stays null until
         * setTabs is called.
         */
        public List<TabsBean> getTabs() {
            return tabs;
        }

        public String getWeight() {
            return weight;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public void setTabs(List<TabsBean> tabs) {
            this.tabs = tabs;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public static class TabsBean implements Serializable{
            private String tab_name;
            private String tab_id;
            private String pos;
            private ActionCommenBean action;
            private int child_type;
            private int type;
            private String   action_url;
            private String   weight;
            private String tabs_group_id;
            /**
             * Starts as an empty list, and getModule_list restores an empty list if the field is
             * ever null. No setter exists for it, so modules are added by changing the list the
             * getter returns.
             */
            private List<ModuleListBean> module_list = new ArrayList<>();

            public ActionCommenBean getAction() {
                return action;
            }

            public String getAction_url() {
                return action_url;
            }

            public int getChild_type() {
                return child_type;
            }


            public List<ModuleListBean> getModule_list() {
                if(null==module_list){
                    module_list = new ArrayList<>();
                }
                return module_list;
            }

            public String getPos() {
                return pos;
            }

            public String getTab_id() {
                return tab_id;
            }

            public String getTab_name() {
                return tab_name;
            }

            public String getTabs_group_id() {
                return tabs_group_id;
            }

            public int getType() {
                return type;
            }

            public String getWeight() {
                return weight;
            }

            public void setAction(ActionCommenBean action) {
                this.action = action;
            }

            public void setAction_url(String action_url) {
                this.action_url = action_url;
            }

            public void setChild_type(int child_type) {
                this.child_type = child_type;
            }


            public void setPos(String pos) {
                this.pos = pos;
            }

            public void setTab_id(String tab_id) {
                this.tab_id = tab_id;
            }

            public void setTab_name(String tab_name) {
                this.tab_name = tab_name;
            }

            public void setTabs_group_id(String tabs_group_id) {
                this.tabs_group_id = tabs_group_id;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            /**
             * Omits module_list, so two tabs that differ only in their modules print the same.
             */
            @Override
            public String toString() {
                return "TabsBean{" +
                        "tab_name='" + tab_name + '\'' +
                        ", tab_id='" + tab_id + '\'' +
                        ", pos='" + pos + '\'' +
                        ", action=" + action +
                        ", child_type=" + child_type +
                        ", type=" + type +
                        ", action_url='" + action_url + '\'' +
                        ", weight='" + weight + '\'' +
                        ", tabs_group_id='" + tabs_group_id + '\'' +
                        '}';
            }
        }
    }
}
