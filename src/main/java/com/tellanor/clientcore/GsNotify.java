package com.tellanor.clientcore;

import java.io.Serializable;

/**
 * Callback contract for the streaming (GS) connection, the counterpart of GlsNotify. Classes
 * declared in an interface are implicitly static, so every payload is created without an
 * enclosing instance.
 */
public interface GsNotify {

    /**
     * Tags the payload handed to OnPostMessage. The payload type for each tag is named on it;
     * tags without one carry no payload.
     */
    public enum MSG_DATA_TYPE {
        /** Common.ResultMessage, s_Code 0 = connected. */
        start_result,
        /** String. */
        send_string_system,
        /** String. */
        send_string_overlay,
        /** String. */
        send_string_title,
        /** String. */
        send_string_dialog,
        /** BroadcastPlayerChanged. */
        player_changed,
        /** KickedReason. */
        user_bekicked,
        /** First picture shown. */
        present_picturestart,
        /** OnlineStep. */
        present_online_step,
        /** GsStatistic. */
        present_statistic_update,
        /** PlayerInfo. */
        present_player_list_update,
        /** GameBitrateChanged. */
        game_bitrate_changed,
        game_change_resolution_success,
        /** VideoEncodeFormat. */
        video_decode_format,
        video_request_i_frame,
        /** GsGameCursorVisible. */
        game_cursor_visible,
        /** GsGameCursorPos. */
        game_cursor_pos,
        /** OwnerKick. */
        owner_kick,
        /** SwapPos. */
        swap_pos,
        /** SaveShortVideoResult. */
        save_short_video_result
    }

    /**
     * 回调
     * @param dataType 回调类型
     * @param data 回调数据
     */
    public void OnPostMessage(MSG_DATA_TYPE dataType, Object data);

    /**
     * 被踢出的原因。s_Code holds one of Code's values.
     */
    public final class KickedReason implements Serializable {

        public int s_Code = -1;

        //  踢人原因描述
        public String s_GSMKickDesc = null;

        public enum Code {
            UNKNOWN(0),
            REQUIRED(1),
            IO_LOCAL_DISCONNECTED(2),
            IO_REMOTE_DISCONNECTED(3),
            PROTOCOL_ERROR(4),
            GAME_PROC_CLOSE(5),
            CHARGE_TIMEUP(6),
            CHARGE_COIN_FAILED(7),
            CHARGE_COIN_NOT_ENOUGH(8),
            TRIAL_OVER(9),
            LONG_TIME_NO_INPUT(10),
            KICKED_BY_OWNER(11),
            SAME_ACCOUNT_ONLINE(12),
            ONLY_SPECTATOR_LEFT(13),
            NO_VIDEO_DEVICE_LEFT(14),
            VIDEO_STREAM_CHANNEL_FAIL(15),
            ARENA_LOSE_BATTLE(16);

            public final int value;

            private Code(int value) {
                this.value = value;
            }
        }
    }

    /**
     * One player of the room. s_Index is the zero-based seat.
     */
    public final class Player implements Serializable {
        public Common.Player_Role s_PlayerRole = null;
        public String s_NickName = null;
        public int s_Index = -1;
        public int s_AccountID = -1;
    }

    /**
     * 玩家加入、离开、掉线、被踢、换位。s_InitiativePlayer acted, s_PassivePlayer was acted on.
     */
    public final class BroadcastPlayerChanged implements Serializable {

        public enum Code {
            JOIN_GAME,
            LEAVE_GAME,
            DISSCONNECT,
            OWNER_KICK,
            SWAP_POS
        }

        public Code s_Code = null;
        public Player s_InitiativePlayer = null;
        public Player s_PassivePlayer = null;
    }

    /**
     * 房间内的玩家列表
     */
    public final class PlayerInfo implements Serializable {
        public Player[] s_Players = null;
    }

    /**
     * Connection steps reached while starting, s_Code is the step number.
     */
    public final class OnlineStep implements Serializable {
        public int s_Code = -1;
    }

    /**
     * Periodic statistics: bandwidths in bytes per second, latencies in milliseconds.
     */
    public final class GsStatistic implements Serializable {
        public int read_bandwidth;
        public int send_bandwidth;
        public int gs_client_latency;
        public int gs_internal_latency;
        public int video_decode_latency;
        public int video_render_latency;
        public int video_receive_latency;
    }

    /**
     * Bitrate change the server asks for, as a delta to the current bitrate (negative = lower).
     */
    public final class GameBitrateChanged implements Serializable {
        public int s_BitrateChange;
    }

    /**
     * The encode format of the stream actually sent.
     */
    public final class VideoEncodeFormat implements Serializable {
        public Common.StreamEncFormat s_StreamEncFormat = Common.StreamEncFormat.H264;
    }

    public final class GsGameCursorVisible implements Serializable {
        public boolean s_Show;
    }

    /**
     * Remote cursor position in video pixels.
     */
    public final class GsGameCursorPos implements Serializable {
        public int s_X;
        public int s_Y;
    }

    /**
     * Result of a Kick request, s_Code 0 = done.
     */
    public final class OwnerKick implements Serializable {
        public int s_Code = -1;
    }

    /**
     * Result of a ChangePos request, s_Code 0 = done.
     */
    public final class SwapPos implements Serializable {
        public int s_Code = -1;
    }

    /**
     * Result of a SaveVideo request, s_Code 0 = saved.
     */
    public final class SaveShortVideoResult implements Serializable {
        public int s_Code = -1;
    }
}
