/*
 * Defines the callback through which lobby events reach client code, and the data holders those
 * events carry. A receiver of OnPostMessage gets a MSG_DATA_TYPE tag and an Object payload, and
 * must cast the payload to the nested class it expects for that tag; a wrong guess throws
 * ClassCastException at the cast. Apart from a few toString overrides and two getters, the nested
 * classes hold no logic: each is a set of public mutable fields, and many start at -1 or null so
 * an unfilled int reads -1 rather than 0. Several result classes repeat the same s_Code table (0
 * success up to 4 busy), and some reuse each other's nested types; for example,
 * GlsObservableGameList.ObservableGame is built from GlsRoomList.RoomGame, RoomRegion and
 * RoomUser.
 */
package com.tellanor.clientcore;

import java.io.Serializable;
import java.util.Arrays;

/**
 * OnPostMessage is the only abstract method; everything else is a nested type. Classes nested in
 * an interface are implicitly public and static, so code can create them as new
 * GlsNotify.GlsChat() without any GlsNotify implementation.
 */
public interface GlsNotify{

    /**
     * The tag passed as dataType tells the receiver which payload it holds. Constants get ordinals
     * in declaration order, so inserting one in the middle shifts the ordinal of every constant
     * after it. Anything that stores or sends ordinals instead of names would then read old values
     * as different tags.
     */
    public enum MSG_DATA_TYPE{

        /**
         * First constant, ordinal 0.
         */
        IO_DISCONNECT,
        START_RESULT,
        RESPONSE_ALLREGIONSTATUS,
        RESPONSE_REGIONDETAIL,
        JOIN_QUEUE_RESULT,
        LEAVE_QUEUE_RESULT,
        NOTIFY_CONNECT_GS,
        NOTIFY_INFORMATION,
        NOTIFY_KICKED,
        NOTIFY_USER_QUEUE_CHANGED,
        RESPONSE_ROOM_INFORMATION,
        JOIN_ROOM_RESULT,
        CHANGE_ROOM_NAME_RESULT,
        CHANGE_ROOM_PASSWD_RESULT,
        QUERY_ROOM_INFO_RESULT,
        CHAT_MESSAGE,
        QUERY_OBSERVE_GAMELIST_RESULT,
        REQUEST_OBSERVE_GAME_RESULT,
        QUERY_RUNNING_GAME_RESULT,
        NOTIFY_ONLINE_DEVICE,
        QUERY_DEVICE_LIST_RESULT,
        REQUEST_RANDOM_OBSERVE_GAME_RESULT,
        ARENA_HALL_STATUS,
        ARENA_START_COUNT_DOWN,
        ARENA_END_COUNT_DOWN,
        ARENA_ROLE_SELECT_FINISH,
        ARENA_BATTLE_FINISH,
        ABANDON_GAME_RESULT,
        ACCOUNT_STATUS_CHANGE,
        BATTLE_STATUS,
        BATTLE_NINJA_VS_STATUS,
        DEVICE_CHANGE_NOTIFY,
        /**
         * Last constant, ordinal 32, so the enum holds 33 tags; a new tag appended here takes
         * ordinal 33 and leaves the existing ordinals unchanged.
         */
        QUERY_ACCOUNT_STATUS
    }

    /**
     * 回调
     * @param dataType 回调类型
     * @param data 回调数据
     */
    public void OnPostMessage(MSG_DATA_TYPE dataType, Object data);

    /**
     * 排队的用户详细信息结构。
     */
    public final class GlsUserQueueInfo implements Serializable {


        /** 区域排队信息 **/
        public QueueInfo[] s_QueueInfos = null;
        /** 竞技场排队信息 **/
        public QueueArenaInfo[] s_QueueArenaInfos = null;
        /** 最后一次排队的游戏信息 **/
        public QueueGameInfo s_LastQueueGameInfo = null;

        /** 区域排队信息 (包月游戏) **/
        public QueueInfo[] s_QueueExclusiveModeInfos = null;

        /** 区域排队信息(电脑端) **/
        public QueueInfo[] s_PcQueueInfos;

        /**
         * Each array goes through Arrays.toString, which prints "null" for a null array and calls
         * toString on each element. QueueInfo overrides toString, so its entries print field by
         * field. QueueArenaInfo and QueueGameInfo do not override it, so their entries and
         * s_LastQueueGameInfo print in Object's class-name@hash form.
         */
        @Override
        public String toString() {
            // Builds one line in declaration order except that s_PcQueueInfos comes last. A null
            // s_LastQueueGameInfo prints as null through string concatenation and does not throw.
            return "GlsUserQueueInfo{" +
                    "s_QueueInfos=" + Arrays.toString(s_QueueInfos) +
                    ", s_QueueArenaInfos=" + Arrays.toString(s_QueueArenaInfos) +
                    ", s_LastQueueGameInfo=" + s_LastQueueGameInfo +
                    ", s_QueueExclusiveModeInfos=" + Arrays.toString(s_QueueExclusiveModeInfos) +
                    ", s_PcQueueInfos=" + Arrays.toString(s_PcQueueInfos) +
                    '}';
        }

        /**
         * 排队的游戏信息
         * */
        public static final class QueueGameInfo implements Serializable {

            /** 排队的分区ID **/
            public int[] s_Regions = null;

            /** 游戏ID **/
            public int s_GameID = -1;
            /**
             * Defaults to null, like the other string fields in this class. A reader must check
             * for null before using it.
             */
            public String s_GameName = null;
            /**
             * Short display form of the game name; defaults to null independently of s_GameName.
             */
            public String s_ShortGameName = null;

            /** 游戏模式。GAME_MODE_BLACKBOARD：巅峰模式；GAME_MODE_LEARNMODE：入门模式；GAME_MODE_SPECIAL：揭瓦模式；GAME_MODE_MULTI：囚徒模式； **/
            public Common.Game_Mode s_GameMode = null;

            /** 游戏类型。GAME_PAYMENT_VIP：VIP游戏；GAME_PAYMENT_FREE：免费游戏；GAME_PAYMENT_PAID：付费游戏；GAME_PAYMENT_FIRST：首试游戏 **/
            public Common.Game_Payment s_Payment = null;

            /** 存档ID **/
            public int s_SaveID = -1;

            /** 流水号ID **/
            public int s_SerialID = -1;

            /** 是否是VR游戏，true：是。false：否 **/
            public boolean s_VRMode = false;

            /** 游戏版本ID **/
            public int s_GamePackID = -1;

            /** 输入设备类型 **/
            public Common.Input_Device s_InputDevice = Common.Input_Device.XBOX360CONTROLLER;

            /** 房间名称 **/
            public String s_RoomName = null;

            /** 房间密码，无密码则为空字符串 **/
            public String s_RoomPasswd = null;

            /** 竞技场游戏类型，用于区分竞技场模式 **/
            public int s_ArenaGameID = -1;

            /** 竞技场游戏需要的额外信息 **/
            public String s_ArenaGameExInfo = null;

            /** 竞技场房间类型 **/
            public int s_ArenaRoomType = -1;

            /** 游戏扩展包。位图。从第0位开始，依次表示开启 Extension 0 ~ Extension N。 **/
            public int s_ExtensionKit = -1;

            /** 电脑端等级 **/
            public int s_PcLevel = -1;
            /**
             * Has no initializer, so it defaults to 0 rather than the -1 used by most ints above.
             * An unfilled subject id therefore reads as 0.
             */
            public int s_SubjectId;
            /**
             * Defaults to null when never set.
             */
            public String s_SubjectName;
            /**
             * Defaults to null, like s_SubjectName; nothing in this class ties the two values
             * together.
             */
            public String s_ShortSubjectName;
            /** Queued ahead of the line (cut in) or in the priority line, as the lobby marks the entry. */
            public boolean s_CutInLine;
            /**
             * Defaults to false, like s_CutInLine. Nothing here makes the two flags exclusive, so
             * an entry can carry both set to true.
             */
            public boolean s_PriorLine;

            /**
             * Reads the public field directly with no copy or extra state, so a direct write to
             * s_CutInLine is seen by the next call.
             */
            public boolean isCutInLine() {
                // Returns false for an instance where the flag was never assigned.
                return s_CutInLine;
            }

            /**
             * Reads the public field directly, in the same way as isCutInLine.
             */
            public boolean isPriorLine() {
                // Returns false unless s_PriorLine has been set.
                return s_PriorLine;
            }
        }

        /**
         * 竞技场排队信息
         * */
        public static final class QueueArenaInfo implements Serializable{

            /** 游戏分区ID **/
            public int s_RegionID = -1;
            /** 游戏分区名称 **/
            public String s_RegionName = null;

            /** 游戏ID **/
            public int s_GameID = -1;
            /** 竞技场游戏ID **/
            public int s_ArenaGameID = -1;
            /** 竞技场游戏房间类型 **/
            public int s_ArenaRoomType = -1;

            /**
             * 竞技场大厅状态
             * GROUP_STATUS_IDLE = 0; 空闲
             * GROUP_STATUS_NORMAL = 1; 正常排队
             * GROUP_STATUS_BUSY = 2; 排队繁忙
             * GROUP_STATUS_VERYBUSY = 3; 严重排队繁忙
             */
            public String s_ArenaStatus = null;
        }

        /** 区域排队信息 **/
        public static final class QueueInfo implements Serializable {

            /** 游戏分区ID **/
            public int s_RegionID = -1;
            /** 游戏分区名称 **/
            public String s_RegionName = null;

            /** 排队位置 **/
            public int s_Position = -1;

            /** 当前排队人数 **/
            public int s_QueueCurrentNum = -1;
            /** 普通VIP排队人数 **/
            public int s_QueueVIPNum = -1;
            /** 完全活卡排队人数 **/
            public int s_QueueSVIPNum = -1;
            /**
             *队列状态
             * GROUP_STATUS_IDLE = 0; 空闲
             * GROUP_STATUS_NORMAL = 1; 正常排队
             * GROUP_STATUS_BUSY = 2; 排队繁忙
             * GROUP_STATUS_VERYBUSY = 3; 严重排队繁忙
             *
             */
            public String s_QueueStatus = null;


            /** 当前排队人数 (包月游戏)**/
            public int s_QueueCurrNumExclusiveMode = -1;
            /** 普通VIP排队人数 (包月游戏)**/
            public int s_QueueVipNumExclusiveMode = -1;
            /** 完全活卡排队人数 (包月游戏)**/
            public int s_QueueSvipNumExclusiveMode = -1;
            /**
             * 队列状态 (包月游戏)
             * GROUP_STATUS_IDLE = 0; 空闲
             * GROUP_STATUS_NORMAL = 1; 正常排队
             * GROUP_STATUS_BUSY = 2; 排队繁忙
             * GROUP_STATUS_VERYBUSY = 3; 严重排队繁忙
             *
             */
            public String s_QueueStatusExclusiveMode = null;

            /**
             * Lets GlsUserQueueInfo.toString print queue entries in readable form through
             * Arrays.toString.
             */
            @Override
            public String toString() {
                // Strings are wrapped in single quotes, but a null name still prints as
                // s_RegionName='null'. That output looks the same as a region whose name is the
                // text "null". Ints print as stored, so unfilled counts show -1.
                return "QueueInfo{" +
                        "s_RegionID=" + s_RegionID +
                        ", s_RegionName='" + s_RegionName + '\'' +
                        ", s_Position=" + s_Position +
                        ", s_QueueCurrentNum=" + s_QueueCurrentNum +
                        ", s_QueueVIPNum=" + s_QueueVIPNum +
                        ", s_QueueSVIPNum=" + s_QueueSVIPNum +
                        ", s_QueueStatus='" + s_QueueStatus + '\'' +
                        ", s_QueueCurrNumExclusiveMode=" + s_QueueCurrNumExclusiveMode +
                        ", s_QueueVipNumExclusiveMode=" + s_QueueVipNumExclusiveMode +
                        ", s_QueueSvipNumExclusiveMode=" + s_QueueSvipNumExclusiveMode +
                        ", s_QueueStatusExclusiveMode='" + s_QueueStatusExclusiveMode + '\'' +
                        '}';
            }
        }
    }

    /**
     * 被踢掉线的通知结构。
     */
    public final class GlsQueueKicked {

        /**
         * 1：重复登录； 2：GS分配时发生异常；3：超过最长排队时间
         */
        public int s_Code = -1;

        /**  Gsm reasonCode  **/
        public int s_GSMReason = -1;

        //  踢人原因描述
        public String s_GSMKickDesc = null;
    }

    /**
     * 消息结构。
     */
    public final class Gls_Notify {

        /**
         * 消息实时性标志，1：实时消息。2：非实时消息
         */
        public int s_Type = -1;

        // Json格式消息内容
        public String s_Notify = null;
    }

    /**
     * 单个分区的详细信息。
     */
    public final class GlsOneRegionDetail implements Serializable {

		/**
		 * 0：成功。
		 * 1：请求结构非法。
		 * 2：参数非法。
		 * 3：账号未分配。 (注：该返回值仅在请求用户状态时返回)
		 * 4：入口服务器忙。 (账号并发情况，客户端收到此返回值，可重连再次请求)
		 */
		public int s_Code = -1;

		//  返回原因描述
		public String s_Desc = null;

		//  分区状态信息
		public GlsRegionStatus s_RegionStatus = null;

        //  本区队列显示的前几位用户信息
        public QueuedUser[] s_TopUsers = null;
        //  本区队列的前几款排队游戏信息
        public String[] s_TopGames = null;
        //本区队列显示的前几位用户信息 (包月游戏)
        public QueuedUser[] s_TopUsersExclusiveMode = null;

        /**
         * The element type of both s_TopUsers and s_TopUsersExclusiveMode. The same class
         * therefore describes users in the normal queue and in the monthly queue. It has no
         * toString override.
         */
        public final static class QueuedUser implements Serializable {
            //  排名
            public int s_Position = -1;

            //  用户帐号ID
            public int s_AccountID = -1;
            //  用户昵称
            public String s_NickName = null;
            //  用户头像
            public String s_Avatar = null;
            //  周排行称号
            public String s_Title = null;
            //  周排行闪烁特效名称
            public String s_GifTitle = null;
            //  用户等级。按协议
            public int s_Level = -1;
            //  普通VIP等级。按协议
            public int s_VIPLevel = -1;
            //  完全活卡等级。按协议
            public int s_SVIPLevel = -1;

            //  排队的游戏ID。按协议
            public int s_QueuedGameID = -1;

            //  排队的游戏名。按协议
            public String s_QueuedGameName = null;
            /**
             * Short form of s_QueuedGameName; defaults to null and is set separately from it.
             */
            public String s_QueuedShortGameName = null;
            //  排队的游戏图片
            public String s_QueuedGamePic = null;

            //  是否已分配游戏。true代表已分，false为没分。
            public boolean s_Allocated = false;

            //  扩展游戏模式。"bb":"巅峰模式","ms":"揭瓦模式","ml":"入门模式","tc":"囚徒模式","ena":"城堡模式","war":"镖王模式"
            public Common.Game_Mode s_GameMode = null;
            //  游戏扩展包
            public int s_ExtensionKit = -1;
            /**
             * Starts at -1 like the other ints above, unlike s_PcLevel and s_SubjectId below.
             */
            public int s_FaithLevel = -1;
            /**
             * Defaults to null when the user has no faith icon filled.
             */
            public String s_FaithIcon = null;

            /**
             * Has no initializer, so it defaults to null.
             */
            public String s_SubjectName;
            /**
             * Defaults to null; set independently of s_SubjectName.
             */
            public String s_ShortSubjectName;

            /**
             * Has no initializer, so it defaults to 0 instead of the -1 used above; an unfilled
             * level reads 0.
             */
            public int s_PcLevel;
            /**
             * Defaults to 0 when unset, the same as QueueGameInfo.s_SubjectId.
             */
            public int s_SubjectId;
        }
    }

    /**
     * 通知连接游戏服务器结构。
     */
    public final class GlsConnectGSInfo implements Serializable {

        /**
         * This is the only class in this interface with a declared serialVersionUID. Keeping the
         * value fixed lets streams written before a compatible field change still deserialize. The
         * other Serializable classes here get a version computed from their shape, so adding or
         * removing a field changes it and makes older streams fail with InvalidClassException.
         */
        private static final long serialVersionUID = 4643960376675153803L;

        /**
         * 所在分区id
         */
        public int s_RegionID = -1;

        /** 存档ID */
        public int s_SaveID = -1;

        /** 游戏房间产生的唯一流水号ID */
        public int s_SerialID = -1;


        //  是否是VR游戏房间。true 是VR房间，false 不是VR房间
        public boolean s_VRMode = false;


        //  房间密码
        public String s_RoomPasswd = null;

        //  房间名称
        public String s_RoomName = null;

        //  该局游戏流水号ID
        public int s_TimeStatID = -1;

        /** 竞技场游戏需要的额外信息 */
        public String s_ArenaGameExInfo = null;

        /** 游戏扩展包。位图。从第0位开始，依次表示开启 Extension 0 ~ Extension N。*/
        public int s_ExtensionKit = -1;

        /** 电脑端等级 */
        public int s_PcLevel = -1;



        /** ============================ GSM 属性值。 =========================== */
        // GSM服务器ID
        public int s_GSMID = -1;
        //  GSM令牌
        public String s_GSMToken = null;


        /** ============================ GS 属性值。=========================== */
        //  GS服务器ID
        public int s_GSID = -1;
        //  GS服务器IP
        public String s_GSIP = null;
        //  GS服务器的TCP端口
        public int s_GSTCPPort = -1;
        //  GS服务器的UDP端口
        public int s_GSUDPPort = -1;


        /** 游戏服务器是否需要检查用户储存的状态 */
        public boolean s_IsLeftOver = false;
        //  完全体用户需要等待多少时间
        public int s_SVIPWaitTimeout = -1;
        //  普通体用户需要等待多少时间
        public int s_VIPWaitTimeout = -1;
        //  非会员用户需要等待多少时间
        public int s_NonVIPWaitTimeout = -1;


        /** 游戏ID */
        public int s_GameID = -1;

        /** 登录游戏房间启动 gs 的游戏模式 */
        public Common.Game_Mode s_Game_Mode = null;
        /** 竞技场游戏 id */
        public int s_ArenaGameID = -1;
        /** 竞技场房间类型 */
        public int s_ArenaRoomType = -1;

        /** 游戏的付费类型 */
        public Common.Game_Payment s_Game_Payment = null;

        /** 当前游戏的输入设备类型 */
        public Common.Input_Device s_InputDevice = null;

        /** 本局游戏的 subject id */
        public int s_SubjectId;

        /**
         * Lets GlsRunningGames.toString print its s_ConnectGSInfo field by field instead of as an
         * identity string.
         */
        @Override
        public String toString() {
            // Prints all 27 fields declared in the class, grouped by server before game and room
            // details rather than in declaration order. String fields are quoted, so a null token
            // prints as 'null'.
            return "GlsConnectGSInfo{" +
                    "s_RegionID=" + s_RegionID +
                    ", s_GSMID=" + s_GSMID +
                    ", s_GSMToken='" + s_GSMToken + '\'' +
                    ", s_GSID=" + s_GSID +
                    ", s_GSIP='" + s_GSIP + '\'' +
                    ", s_GSTCPPort=" + s_GSTCPPort +
                    ", s_GSUDPPort=" + s_GSUDPPort +
                    ", s_IsLeftOver=" + s_IsLeftOver +
                    ", s_SVIPWaitTimeout=" + s_SVIPWaitTimeout +
                    ", s_VIPWaitTimeout=" + s_VIPWaitTimeout +
                    ", s_NonVIPWaitTimeout=" + s_NonVIPWaitTimeout +
                    ", s_GameID=" + s_GameID +
                    ", s_Game_Mode=" + s_Game_Mode +
                    ", s_ArenaGameID=" + s_ArenaGameID +
                    ", s_ArenaRoomType=" + s_ArenaRoomType +
                    ", s_Game_Payment=" + s_Game_Payment +
                    ", s_InputDevice=" + s_InputDevice +
                    ", s_SaveID=" + s_SaveID +
                    ", s_SerialID=" + s_SerialID +
                    ", s_VRMode=" + s_VRMode +
                    ", s_RoomPasswd='" + s_RoomPasswd + '\'' +
                    ", s_RoomName='" + s_RoomName + '\'' +
                    ", s_TimeStatID=" + s_TimeStatID +
                    ", s_ArenaGameExInfo='" + s_ArenaGameExInfo + '\'' +
                    ", s_ExtensionKit=" + s_ExtensionKit +
                    ", s_PcLevel=" + s_PcLevel +
                    ", s_SubjectId=" + s_SubjectId +
                    '}';
        }
    }

    /**
     * 一个分区的状态信息。
     */
    public final class GlsRegionStatus implements Serializable {
        //  分区ID
        public int s_RegionID = -1;
        //  分区名称
        public String s_RegionName = null;
        //  请求时的服务器负载
        public int s_Load = -1;
        //  最大队列容量
        public int s_QueueMaxSize = -1;

        /** 排队信息 (手机端)*/
        //  当前队列人数，包含普通VIP
        public int s_QueueCurrentNum = -1;
        //  普通VIP人数
        public int s_QueueVIPNum = -1;
        //  本区完全活卡人数
        public int s_QueueSVIPNum = -1;

        /** 负载信息 (手机端)*/
        //  CPU负载
        public int s_CPULoad = -1;
        //  GPU负载
        public int s_GPULoad = -1;

        /** 排队信息 (PC端)*/
        //  当前队列人数，包含普通VIP
        public int s_QueueCurrentNumPc;
        //  本区普通VIP人数
        public int s_QueueVipCurrentNumPc;
        //  本区完全活卡人数
        public int s_QueueSvipCurrentNumPc;

        /** 排队信息 (包月游戏) */
        //  当前队列人数，包含普通VIP
        public int s_QueueCurrentNumExclusiveMode = -1;
        //  普通VIP人数
        public int s_QueueVipNumExclusiveMode = -1;
        //  本区完全活卡人数
        public int s_QueueSvipNumExclusiveMode = -1;

        /**
         * Gives readable output wherever a region status is concatenated into a string;
         * GlsOneRegionDetail and GlsAllRegionStatus do not override toString, so they don't call
         * it.
         */
        @Override
        public String toString() {
            // Prints the region id, name and load, the queue size, the mobile queue counts and
            // CPU/GPU loads, and the monthly-mode counts. Unfilled ints show as -1 and a null name
            // shows as 'null'.
            return "GlsRegionStatus{" +
                    "s_RegionID=" + s_RegionID +
                    ", s_RegionName='" + s_RegionName + '\'' +
                    ", s_Load=" + s_Load +
                    ", s_QueueMaxSize=" + s_QueueMaxSize +
                    ", s_QueueCurrentNum=" + s_QueueCurrentNum +
                    ", s_QueueVIPNum=" + s_QueueVIPNum +
                    ", s_QueueSVIPNum=" + s_QueueSVIPNum +
                    ", s_CPULoad=" + s_CPULoad +
                    ", s_GPULoad=" + s_GPULoad +
                    ", s_CurrentNumExclusiveMode=" + s_QueueCurrentNumExclusiveMode +
                    ", s_QueueVipNumExclusiveMode=" + s_QueueVipNumExclusiveMode +
                    ", s_QueueSvipNumExclusiveMode=" + s_QueueSvipNumExclusiveMode +
                    '}';
        }
    }

    /**
     * 全部分区的状态信息。
     */
    public final class GlsAllRegionStatus implements Serializable {
        //  分区状态
        public GlsRegionStatus[] s_RegionStatus = null;
    }

    /**
     * 房间信息。
     */
    public final class GlsRoomInfo implements Serializable {
        /**
         * 0：成功。
         * 1：请求结构非法。
         * 2：参数非法。
         * 3：账号未分配。 (注：该返回值仅在请求用户状态时返回)
         * 4：入口服务器忙。 (账号并发情况，客户端收到此返回值，可重连再次请求)
         */
        public int s_Code = -1;

        //  返回原因描述
        public String s_Reason = null;

        //  房间ID
        public int s_RoomID = -1;

        //  房间密码。空为无密码
        public String s_RoomPasswd = null;

        //  房间信息,结构参考GlsRoomList。
        public GlsRoomList.Room s_RoomInfo = null;
    }

    /**
     * 聊天结构。
     */
    public final class GlsChat {
        //  房间ID
        public int s_RoomID = -1;

        //  用户ID
        public int s_AccountID = -1;

        //  是否包含系统标签。
        public boolean s_Presystem = false;

        //  聊天内容
        public String s_ChatMsg = null;
    }

    /**
     * 房间列表。
     */
    public final class GlsRoomList implements Serializable {

        /**
         * 0：成功。
         * 1：请求结构非法。
         * 2：参数非法。
         * 3：账号未分配。 (注：该返回值仅在请求用户状态时返回)
         * 4：入口服务器忙。 (账号并发情况，客户端收到此返回值，可重连再次请求)
         */
        public int s_Code = -1;

        //  返回原因描述
        public String s_Reason = null;

        /**
         * Null by default. A reader must check for null as well as for an empty array before
         * looping; an empty array prints as [] through Arrays.toString.
         */
        public Room[] s_Rooms = null;


        /**
         * Also used as GlsRoomInfo.s_RoomInfo, so a single room and a list entry share one shape.
         */
        public final static class Room implements Serializable{

            //  房间
            public int s_RoomID = -1;

            //  游戏信息
            public RoomGame s_RoomGame = null;

            //  分区信息
            public RoomRegion s_RoomRegion = null;

            //  对战用户
            public RoomUser[] s_Users = null;

            //  房间信息
            public RoomBaseInfo s_RoomBaseInfo = null;

            /**
             * Nested user entries print field by field because RoomUser overrides toString.
             */
            @Override
            public String toString() {
                // s_RoomGame, s_RoomRegion and s_RoomBaseInfo have no toString override, so they
                // print in class-name@hash form; s_Users prints each RoomUser in full.
                return "Room{" +
                        "s_RoomID=" + s_RoomID +
                        ", s_RoomGame=" + s_RoomGame +
                        ", s_RoomRegion=" + s_RoomRegion +
                        ", s_Users=" + Arrays.toString(s_Users) +
                        ", s_RoomBaseInfo=" + s_RoomBaseInfo +
                        '}';
            }
        }

        /**
         * Shared by GlsObservableGameList.ObservableGame for both players and observers, so a
         * change here changes both lists.
         */
        public final static class RoomUser implements Serializable{

            //  位置号
            public int s_Index = -1;

            //  用户账号id
            public int s_AccountID = -1;

            //  用户昵称
            public String s_NickName = null;

            //  用户等级
            public int s_Level = -1;

            //  VIP等级
            public int s_VIPLevel = -1;

            //  完全体等级
            public int s_SVIPLevel = -1;

            //  用户头像url, 为空则无头像
            public String s_Avatar = null;
            /**
             * Starts at -1, like the other ints in this class.
             */
            public int s_FaithLevel = -1;
            /**
             * Defaults to null when no icon is set.
             */
            public String s_FaithIcon = null;

            /**
             * Defaults to null; printed quoted as s_Designation='null' when unset.
             */
            public String s_Designation = null;
            /**
             * 用户排行榜标签
             */
            public String s_GifDesignation = null;

            /**
             * Provides readable user entries for Room.toString through Arrays.toString.
             */
            @Override
            public String toString() {
                // Prints all 11 fields of the user in declaration order, with strings in single
                // quotes.
                return "RoomUser{" +
                        "s_Index=" + s_Index +
                        ", s_AccountID=" + s_AccountID +
                        ", s_NickName='" + s_NickName + '\'' +
                        ", s_Level=" + s_Level +
                        ", s_VIPLevel=" + s_VIPLevel +
                        ", s_SVIPLevel=" + s_SVIPLevel +
                        ", s_Avatar='" + s_Avatar + '\'' +
                        ", s_FaithLevel=" + s_FaithLevel +
                        ", s_FaithIcon='" + s_FaithIcon + '\'' +
                        ", s_Designation='" + s_Designation + '\'' +
                        ", s_GifDesignation='" + s_GifDesignation + '\'' +
                        '}';
            }
        }

        /**
         * Also used as ObservableGame.s_Game, so the room list and the observable list share the
         * same game fields.
         */
        public final static class RoomGame implements Serializable{

            //  游戏id
            public int s_GameID = -1;

            //  游戏名
            public String s_GameName = null;

            //  游戏简称
            public String s_ShortGameName = null;

            //  游戏图片
            public String s_GamePic = null;

            //  游戏最新截图
            public String s_LastGameScreenshot = null;

            //  游戏等级。按协议
            public int s_Level = -1;

            //  普通VIP等级。按协议
            public int s_VIPLevel = -1;

            //  完全活卡等级。按协议
            public int s_SVIPLevel = -1;

            //  游戏最大人数
            public int s_MaxUsers = -1;

            //  游戏类型
            public int s_Category = -1;
        }

        /**
         * Also used as ObservableGame.s_Region.
         */
        public final static class RoomRegion implements Serializable{

            //  分区id
            public int s_RegionID = -1;

            //  分区名
            public String s_RegionName = null;
        }

        /**
         * Has no toString override, so Room.toString prints it in identity form.
         */
        public final static class RoomBaseInfo implements Serializable{

            //  房间名
            public String s_RoomName = null;

            //  是否需要密码。false为不需要
            public boolean s_NeedPasswd = false;

            //  游戏时间
            public int s_ElapsedTime = -1;

            //  游戏id的游玩次数
            public int s_AccessTimes = -1;

            //  虚拟现实模式
            public boolean s_VRMode = false;
        }
    }

    /**
     * 进入房间结果结构。
     */
    public final class GlsJoinRoomResult implements Serializable {

        /**
         * 0：成功。
         * 1：请求结构非法。
         * 2：参数非法。
         * 3：账号未分配。 (注：该返回值仅在请求用户状态时返回)
         * 4：入口服务器忙。 (账号并发情况，客户端收到此返回值，可重连再次请求)
         */
        public int s_Code = -1;

        //  返回原因描述
        public String s_Reason = null;

        //  房间信息
        public RoomInfo s_RoomInfo = null;

        /**
         * Carries the same kind of server address as GlsConnectGSInfo but under other names
         * (s_GsTCP and s_GsUDP against s_GSTCPPort and s_GSUDPPort). Any code that copies one into
         * the other has to map each field by hand.
         */
        public final static class RoomInfo implements Serializable{
            //  房间ID
            public int s_RoomID = -1;

            //  房间所在分区ID
            public int s_RegionID = -1;

            //  游戏服务器ID
            public int s_GsID = -1;

            //  游戏服务器ip
            public String s_GsIP = null;

            //  游戏服务器的TCP端口
            public int s_GsTCP = -1;

            //  游戏服务器的UDP端口
            public int s_GsUDP = -1;

            //  GSM表ID
            public int s_GSMID = -1;

            //  GSM表Token.
            public String s_GsmToken = null;

            //  游戏Id
            public  int s_GameID = -1;
        }
    }

    /**
     * 请求观战结果。
     */
    public final class GlsObserveGameResult {

        /**
         * 0：成功。
         * 1：请求结构非法。
         * 2：参数非法。
         * 3：账号未分配。 (注：该返回值仅在请求用户状态时返回)
         * 4：入口服务器忙。 (账号并发情况，客户端收到此返回值，可重连再次请求)
         */
        public int s_Code = -1;

        //  返回原因描述
        public String s_Reason = null;

        // obs gs info
        public ObserveGsInfo s_ObserveGsInfo = null;

        /**
         * 观战的游戏服务器信息。
         */
        public final static class ObserveGsInfo implements Serializable {

            //  游戏服务器ID
            public int s_GSID = -1;

            //  游戏服务器IP
            public String s_GSIP = null;

            //  游戏服务器的TCP端口
            public int s_TCPPort = -1;

            //  游戏服务器的UDP端口
            public int s_UDPPort = -1;
        }
    }

    /**
     * 一个可观战游戏列表结构
     */
    public final class GlsObservableGameList implements Serializable {

        /**
        * 0：成功。
        * 1：请求结构非法。
        * 2：参数非法。
        * 3：账号未分配。 (注：该返回值仅在请求用户状态时返回)
        * 4：入口服务器忙。 (账号并发情况，客户端收到此返回值，可重连再次请求)
        */
        public int s_Code = -1;

        //  返回原因描述
        public String s_Reason = null;

        /**
         * Has no initializer, so it starts as null, the same as the explicit null initializers
         * elsewhere.
         */
        public ObservableGame[] s_Games;

        //  可观战游戏信息
        public final static class ObservableGame implements Serializable {

            //  游戏服务器ID
            public int s_GSID = -1;

            //  游戏信息
            public GlsRoomList.RoomGame s_Game = null;

            //  分区信息
            public GlsRoomList.RoomRegion s_Region = null;

            //  对战用户
            public GlsRoomList.RoomUser[] s_Players = null;

            //  观战用户
            public GlsRoomList.RoomUser[] s_Observers = null;

            //  游戏时间
            public int s_ElapsedTime = -1;

            //  游戏模式
            public Common.Game_Mode s_GameMode = null;

            /**
             * Defaults to null here, while QueueGameInfo and GLSAccountStatus.GameStatus start at
             * XBOX360CONTROLLER. A reader of this field must handle null.
             */
            public Common.Input_Device s_InputDevice = null;

            /**
             * Starts at -1 when unset, so a reader can't treat it as a real limit until it has
             * been filled.
             */
            public int s_MaxObservers = -1;

            //  主机用户存档相关信息
            public  GameSave s_GameSave = null;

            //  游戏游玩次数
            public int s_AccessTimes = -1;

            //  游戏最新截图
            public String s_Screenshot = null;
        }

        //  存档信息
        public final static class GameSave implements Serializable {

            //  累计游戏时长
            public int s_AccumulatedTime = -1;
            //  是否已经消费, true: 已购买, false: 未购买
            public boolean s_Purchased = false;
        }
    }

    /**
     * 正在运行的游戏信息
     */
    public final class GlsRunningGames implements Serializable {

        /**
         * 0：成功。
         * 1：请求结构非法。
         * 2：参数非法。
         * 3：账号未分配。 (注：该返回值仅在请求用户状态时返回)
         * 4：入口服务器忙。 (账号并发情况，客户端收到此返回值，可重连再次请求)
         */
        public int s_Code = -1;

        //  返回原因描述
        public String s_Reason = null;

        //  房间ID
        public int s_RoomID = -1;

        // GS 服务器 information
        public  GlsConnectGSInfo s_ConnectGSInfo = null;

        // 可观战游戏信息
        public  GlsObservableGameList.ObservableGame s_ObservableGame = null;

        // obs gs info
        public GlsObserveGameResult.ObserveGsInfo s_ObserveGsInfo = null;

        //  用户排队信息
        public GlsUserQueueInfo s_UserQueueInfo = null;

        //  游戏状态
        public GameStatus s_GameStatus = null;

        //  是否通知房间内全部用户
        public boolean s_NotifyAll = false;

        //  是否可以连接GS
        public boolean s_CanConnectGS = false;

        //  设备数量
        public int s_DeviceCount = -1;

        //  游戏状态
        public final static class GameStatus implements Serializable {

            //  游戏开始时间戳
            public int s_GameStartingTimestamp = -1;

            //  游戏退出时间戳
            public int s_GameQuitingTimestamp = -1;
        }

        /**
         * s_ConnectGSInfo and s_UserQueueInfo print in full through their own overrides.
         * s_ObservableGame, s_ObserveGsInfo and s_GameStatus have no override and print in
         * class-name@hash form.
         */
        @Override
        public String toString() {
            // A null nested object prints as null through concatenation without throwing, so this
            // is safe to call on a partly filled result.
            return "GlsRunningGames{" +
                    "s_Code=" + s_Code +
                    ", s_Reason='" + s_Reason + '\'' +
                    ", s_RoomID=" + s_RoomID +
                    ", s_ConnectGSInfo=" + s_ConnectGSInfo +
                    ", s_ObservableGame=" + s_ObservableGame +
                    ", s_ObserveGsInfo=" + s_ObserveGsInfo +
                    ", s_UserQueueInfo=" + s_UserQueueInfo +
                    ", s_GameStatus=" + s_GameStatus +
                    ", s_NotifyAll=" + s_NotifyAll +
                    ", s_CanConnectGS=" + s_CanConnectGS +
                    ", s_DeviceCount=" + s_DeviceCount +
                    '}';
        }
    }

    /**
     * 其它在线设备信息
     */
    public final class GlsOnlineDeviceList {
        //  在线设备列表
        public GlsOnlineDevice[] s_OnlineDevices;

        /**
         * Has no initializer, so an instance nobody fills reports 0, which the -1-initialised
         * result classes here list as success.
         */
        public int s_Code;
        /**
         * Defaults to null when no reason is set.
         */
        public String s_Reason;
    }

    /**
     * 用户设备信息变化通知
     */
    public final class GlsOnlineNotify {
        //  用户账号id
        public int s_AccountID = -1;

        //  设备UUID
        public String s_DeviceUUID = null;

        //  设备名称
        public String s_DeviceName = null;

        //  设备别名
        public String s_DeviceAlias = null;
    }

    /**
     * 设备信息
     */
    public final class GlsOnlineDevice {
        //  用户账号id
        public int s_AccountID = -1;

        //  设备UUID
        public String s_DeviceUUID = null;

        //  设备名称
        public String s_DeviceName = null;

        //  设备别名
        public String s_DeviceAlias = null;

        /**
         * 设备状态
         */
        public int s_DeviceStatus = -1;

    }

    /**
     * 随机观战结果
     */
    public final class GlsRandomObserveGameResult {

        /**
         * 0：成功。
         * 1：请求结构非法。
         * 2：参数非法。
         * 3：账号未分配。 (注：该返回值仅在请求用户状态时返回)
         * 4：入口服务器忙。 (账号并发情况，客户端收到此返回值，可重连再次请求)
         */
        public int s_Code = -1;

        //  返回原因描述
        public String s_Reason = null;

        //  可观战游戏信息
        public GlsObservableGameList.ObservableGame s_ObservableGame = null;

        //  观战 gs 信息
        public GlsObserveGameResult.ObserveGsInfo s_ObserveGsInfo = null;
    }

    /**
     * 竞技场大厅状态
     */
    public final class GlsArenaHallStatus implements Serializable {

        //  竞技场类型
        public int s_RoomType;
        //  游戏 Id
        public int s_GameID;
        //  分区信息
        public RegionArenaHallStatus[] s_RegionStatus;
        //  所有分区正在排队的竞技场人数
        public int s_TotalNum;

        //  分区竞技场大厅状态信息
        public final static class RegionArenaHallStatus implements Serializable {

            //  分区id
            public int s_RegionID;
            //  热度
            public int s_HotLevel;
            //  正在对战人数
            public int s_FightingPlayerNum;
            //  等待入场人数
            public int s_WaitForFightPlayerNum;
        }
    }

    /**
     * 竞技场开始游戏倒计时通知结构。
     */
    public final class GlsStartArenaCountDown implements Serializable {

        //  游戏 Id
        public int s_GameID;
        //  倒计时时间
        public int s_CountDownTime;
    }

    /**
     * 竞技场结束游戏倒计时通知结构。
     */
    public final class GlsEndArenaCountDown implements Serializable {
        //  游戏 Id
        public int s_GameID;
    }

    /**
     * 角色选择完毕通知
     */
    public final class GlsArenaRoleChooseFinish implements Serializable {

        //  竞技场角色选择完毕
        public boolean s_RoleChooseFinish;
    }

    /**
     * 对战结果通知
     */
    public final class GlsArenaBattleResult implements Serializable {

        //  对战结果
        public int s_Result;
        //  当前分数
        public int s_CurrentSocre;
        //  胜负变化分数。
        public int s_SocreDiff;
    }

    /**
     * 放弃游戏结果结构。
     */
    public final class AbandonGameResult implements Serializable {

        //  放弃的观战数量
        public int s_AbandonedObversingCount;
        //  放弃的游玩数量
        public int s_AbandonedPlayingCount;
    }

    /**
     * 账号状态变化
     */
    public final class GlsAccountStatusChange implements Serializable {
        /**
         * Defaults to null; it is the only field carried with ACCOUNT_STATUS_CHANGE-style account
         * changes in this class.
         */
        public String s_DeviceUUID;
    }

    /**
     * 查询账号状态返回的结构
     */
    public final class GLSAccountStatus implements Serializable{

        /**
         * Defaults to 0 when unset, unlike the -1 start of the other result codes in this file.
         */
        public int s_Code;
        /**
         * Defaults to null when no reason is given.
         */
        public String s_Reason;

        // 账号的当前状态
        public AccountStatus[] s_AccountStatus;

        /**
         * The three GameStatus slots are independent and each stays null when that kind of
         * activity is not filled. A reader must check each one before reading its fields.
         */
        public final static class AccountStatus implements Serializable {

            //  账号ID
            public int s_AccountID = -1;
            //  游戏状态
            public GameStatus s_GameStatus = null;
            //  正在观看的游戏
            public GameStatus s_ObserveGameStatus = null;
            //  正在排队的游戏
            public GameStatus s_QueueGameStatus = null;
            //  设备数量
            public int s_DeviceNumber = -1;
            //  设备是否在线
            public boolean s_Tim_Device_Online = false;
        }

        /**
         * Looks like GlsRoomList.RoomUser but is a separate type, with s_Nickname spelled
         * differently and no designation fields. Values can't be assigned between the two without
         * copying field by field.
         */
        public final static class UserInfo implements Serializable{
            //  位置号
            public int s_Index = -1;
            //  用户账号id
            public int s_AccountID = -1;
            //  用户昵称
            public String s_Nickname = null;
            //  用户等级
            public int s_Level = -1;
            //  VIP等级
            public int s_VIPLevel = -1;
            //  用户头像url, 为空则无头像
            public String s_Avatar = null;
            //  完全体等级
            public int s_SVIPLevel = -1;
            /**
             * Starts at -1, like the other ints in this class.
             */
            public int s_FaithLevel = -1;
            /**
             * Defaults to null when no icon is set.
             */
            public String s_FaithIcon = null;
        }

        /**
         * An element of GameStatus.s_Regions; a room's server can list more than one region.
         */
        public final static class Regions implements Serializable{
            //  分区id
            public int s_RegionID = -1;
            //  分区名
            public String s_RegionName = null;
        }

        /**
         * Shares its simple name with GlsRunningGames.GameStatus, but the two are separate types.
         * Inside each outer class the bare name means that class's own nested type, so code
         * elsewhere must qualify it. Here s_GameMode is a plain int rather than Common.Game_Mode.
         */
        public final static class GameStatus implements Serializable {

            //  游戏id
            public int s_GameID = -1;
            //  游戏名
            public String s_GameName = null;
            //  游戏简称
            public String s_GameShortName = null;
            //  房间所在的gs ID
            public int s_GSID = -1;
            //  房间所在的GS所在的分区列表
            public Regions[] s_Regions = null;
            //  游戏模式
            public int s_GameMode = -1;
            //  房间id
            public int s_RoomID = -1;
            //  房间名
            public String s_RoomName = null;
            //  扩展包
            public int s_ExKit = -1;
            //  扩展包名
            public String s_ExName = null;
            //  扩展包简称
            public String s_ExShortName = null;
            //  竞技场的游戏 id
            public int s_ArenaGameID = -1;
            //  竞技场游戏的房间类型
            public int s_ArenaRoomType = -1;
            //  竞技场游戏的额外属性
            public String s_ArenaGameExInfo = null;
            //  游戏类型
            public int s_Category = -1;
            //  游戏最小等级
            public int s_Level = -1;
            //  游戏最小普通VIP等级
            public int s_VIPLevel = -1;
            //  游戏最小完全体VIP等级
            public int s_SVIPLevel = -1;
            //  最大人数
            public int s_MaxUsers = -1;
            //  可观战人数
            public int s_MaxObservers = -1;
            //  游戏时间
            public int s_ElapsedTime = -1;
            //  游戏次数
            public int s_AccessTimes = -1;
            //  是否需要密码
            public boolean s_NeedPwd = false;
            //  是否VR游戏
            public boolean s_VRMode = false;
            //  游戏logo
            public String s_TitlePic = null;
            //  最后一次游戏截图
            public String s_LatestScreenshot = null;
            //  用户信息
            public UserInfo[] s_Players = null;
            //  观战用户信息列表
            public UserInfo[] s_Observers = null;
            //  主机用户存档相关信息
            public GlsObservableGameList.GameSave s_GameSave = null;
            //  输入设备类型
            public Common.Input_Device s_InputDevice = Common.Input_Device.XBOX360CONTROLLER;
        }
    }

    /**
     * 游戏攻防状态
     */
    public final class GLSBattleStatus implements Serializable {

        /**
         * Starts as null, so a reader must handle a missing status before switching on it; a
         * switch on a null enum throws NullPointerException.
         */
        public BattleStatus s_BattleStatus;

        /**
         * Enum constants serialize by name, not by ordinal, so reordering them keeps stored data
         * readable but renaming one breaks deserialization of older data.
         */
        public enum BattleStatus implements Serializable {
            //  正常
            BATTLE_STATUS_OTHER,
            //  选择势力
            BATTLE_STATUS_CHOSE_ROLE,
            //  开始攻防
            BATTLE_STATUS_BATTLE
        }
    }

    /**
     * 对战状态
     */
    public final class GLSVSStatus implements Serializable {

        //  对战状态值
        public int s_VSStatus = -1;
    }

    /**
     * 设备变更通知
     */
    public final class GLSDeviceChangeNotify implements Serializable {

        //  旧设备
        public String s_OldDeviceUUID;
        //  新设备
        public String s_NewDeviceUUID;
    }

}
