// Stand-in for AMap's SDK: the one straight path from start through the passed-by points to the target.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DriveRouteResult {
    private final RouteSearch.DriveRouteQuery query;
    private final List<DrivePath> paths;

    DriveRouteResult(RouteSearch.DriveRouteQuery q) {
        query = q;
        List<LatLonPoint> ps = new ArrayList<>();
        ps.add(q.fromAndTo.from);
        if (q.passedBy != null) ps.addAll(q.passedBy);
        ps.add(q.fromAndTo.to);
        paths = Collections.singletonList(new DrivePath(ps));
    }

    public List<DrivePath> getPaths() { return paths; }
    public LatLonPoint getStartPos() { return query.fromAndTo.from; }
    public LatLonPoint getTargetPos() { return query.fromAndTo.to; }
    public RouteSearch.DriveRouteQuery getDriveQuery() { return query; }
}
