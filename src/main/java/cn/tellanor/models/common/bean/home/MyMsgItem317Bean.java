package cn.tellanor.models.common.bean.home;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** A page of comment or like messages (msg_data): each entry holds the video and/or the information it is about. */
public class MyMsgItem317Bean {
    private List<MsgDataBean> msg_data;

    public List<MsgDataBean> getMsg_data() {
        return msg_data;
    }

    public static class MsgDataBean {
        private VideoBean video;
        private InformationBean information;

        public VideoBean getVideo() {
            return video;
        }

        public InformationBean getInformation() {
            return information;
        }

        /** One message row: who commented or liked, when, what they wrote, whether it is unread, and the page it is about. */
        public static class ItemBean {
            private String id;
            private String nickname;
            private String avatar;
            private String account_title_image;
            private String content;
            private long create_time;
            private int svip_level;
            private int faith_level;
            private int unread;
            private ActionCommenBean action_params;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getAccount_title_image() {
                return account_title_image;
            }

            public String getContent() {
                return content;
            }

            /** create_time (seconds) as yyyy-MM-dd HH:mm. */
            public String getFormatCreateTime() {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(create_time * 1000));
            }

            public int getSvip_level() {
                return svip_level;
            }

            public int getFaith_level() {
                return faith_level;
            }

            public int getUnread() {
                return unread;
            }

            public void setUnread(int unread) {
                this.unread = unread;
            }

            public ActionCommenBean getAction_params() {
                return action_params;
            }
        }

        public static class VideoBean extends ItemBean {
            private String video_short_pic;

            public String getVideo_short_pic() {
                return video_short_pic;
            }
        }

        public static class InformationBean extends ItemBean {
            private String information_content;

            public String getInformation_content() {
                return information_content;
            }
        }
    }
}
