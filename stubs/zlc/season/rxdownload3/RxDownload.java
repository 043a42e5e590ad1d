package zlc.season.rxdownload3;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.RealMission;
import zlc.season.rxdownload3.core.Status;

/**
 * Stand-in for rxdownload3's RxDownload: create gives a mission's statuses (the latest first),
 * start and stop run and stop its real HTTP download (see RealMission).
 */
public final class RxDownload {
    public static final RxDownload INSTANCE = new RxDownload();

    private final Map<Mission, RealMission> missions = new HashMap<>();

    private RxDownload() {
    }

    public Flowable<Status> create(Mission mission, boolean autoStart) {
        RealMission realMission = get(mission);
        if (autoStart) realMission.start();
        return realMission.getFlowable();
    }

    public Maybe<Object> start(Mission mission) {
        return Maybe.fromAction(() -> get(mission).start());
    }

    public Maybe<Object> stop(Mission mission) {
        return Maybe.fromAction(() -> get(mission).stop());
    }

    private synchronized RealMission get(Mission mission) {
        RealMission realMission = missions.get(mission);
        if (realMission == null) {
            realMission = new RealMission(mission);
            missions.put(mission, realMission);
        }
        return realMission;
    }
}
