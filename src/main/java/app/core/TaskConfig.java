/*
 * Fixed lookup tables for task types. typeNames maps numeric type codes 1 to 3 to names.
 * rewardPoints gives points only for the listening, video and download task keys. taskOrders
 * assigns an order to all six task keys. Order values restart within each group: the three follow
 * keys reuse 1 to 3, so sorting every key by this value interleaves the two groups.
 */
package app.core;

import java.util.Collections;
import java.util.Map;

public abstract class TaskConfig {
    static {
        // 定义支持的任务类型
        AppHelper2.listOfElements(new String[]{
                "listen_songs",
                "watch_local_video",
                "download_songs"
        });

        // 定义支持的关注任务类型
        AppHelper2.listOfElements(new String[]{
                "follow_ins",
                "follow_fb",
                "follow_tiktok"
        });

        Collections.singletonMap("follow_tiktok", "com.zhiliaoapp.musically");
    }

    // 定义任务类型与名称的映射
    public static final Map<Integer, String> typeNames = MapUtils3.mapOfPairs(new Pair2[]{
            new Pair2(Integer.valueOf(1), "daily"), //每日任务
            new Pair2(Integer.valueOf(2), "once"), //一次性任务
            new Pair2(Integer.valueOf(3), "special") //特例任务
    });

    // 定义各任务的奖励积分规则
    public static final Map<String, Integer> rewardPoints = MapUtils3.mapOfPairs(new Pair2[]{
            new Pair2("listen_songs", Integer.valueOf(10)),
            new Pair2("watch_local_video", Integer.valueOf(5)),
            new Pair2("download_songs", Integer.valueOf(5))
    });

    static {
        // 关注任务的奖励积分
        MapUtils3.mapOfPairs(new Pair2[]{
                new Pair2("follow_ins", Integer.valueOf(20)),
                new Pair2("follow_fb", Integer.valueOf(20)),
                new Pair2("follow_tiktok", Integer.valueOf(20))
        });
    }

    // 定义任务执行顺序
    public static final Map<String, Integer> taskOrders = MapUtils3.mapOfPairs(new Pair2[]{
            new Pair2("listen_songs", Integer.valueOf(1)),
            new Pair2("watch_local_video", Integer.valueOf(2)),
            new Pair2("download_songs", Integer.valueOf(3)),
            new Pair2("follow_ins", Integer.valueOf(1)),
            new Pair2("follow_fb", Integer.valueOf(2)),
            new Pair2("follow_tiktok", Integer.valueOf(3))
    });
}
