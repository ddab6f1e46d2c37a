/*
 * Stand-in for the backend's station pages (PlugApi on ApiConfig.apiHost): a station's detail, its
 * parking areas with their spaces and live readings, its charge records (newest first, paged) with
 * each record's detail, and the monthly statistics computed from those records. The data of each
 * station (plug_stations.json, keyed by station id) is put into state "plug": station id ->
 * {detail, areas, records}. Records are stored with real times (the seed gives them as months ago,
 * day and time), so the statistics' first month is always the current one. Only the signed-in owner
 * of a station (state "stations" of SigninEndpoints) may read it.
 */
package server;

import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Every handler reads the "plug" map that register builds once from plug_stations.json, turning
 * each seed record into one with real times through records(String, List). The station handlers
 * first pass through refuse, which needs a signed-in account and looks up its stations through
 * stationOf, then serve one of four things: the stored detail, areas with a status text added to
 * each space, a newest-first page of records, or totals for all records plus per-month totals.
 * Paging is 1-based: for example, page 2 with pageSize 10 gives items 10 to 19 of the list.
 * getChargeRecordInfo searches every station for the record id and checks that the signed-in
 * account owns the matching station. Months run from the current month back to the month of the
 * oldest record, and each month's totals come from statistic over that month's records.
 */
public class PlugEndpoints {
    private static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Shanghai");

    static void register(final StubServer server) throws java.io.IOException {
        Map<String, Map<String, Object>> seed = StubServer.load("plug_stations.json",
                new TypeToken<LinkedHashMap<String, LinkedHashMap<String, Object>>>() {
                }.getType());
        Map<String, Map<String, Object>> stations = new LinkedHashMap<String, Map<String, Object>>();
        for (Map.Entry<String, Map<String, Object>> entry : seed.entrySet()) {
            Map<String, Object> station = new LinkedHashMap<String, Object>(entry.getValue());
            station.put("records", records(entry.getKey(), list(station.get("records"))));
            stations.put(entry.getKey(), station);
        }
        server.state.put("plug", stations);

        server.on("/api/station/getStationInfo", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Request request) throws Exception {
                Object refused = refuse(server, request, true);
                if (refused != null) {
                    return refused;
                }
                return StubServer.ok("data", plug(server).get(request.param("stationId")).get("detail"));
            }
        });

        server.on("/api/station/getStationParkInfo", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Request request) throws Exception {
                Object refused = refuse(server, request, true);
                if (refused != null) {
                    return refused;
                }
                Map<String, Object> station = plug(server).get(request.param("stationId"));
                List<Object> areas = new ArrayList<Object>();
                for (Object stored : list(station.get("areas"))) {
                    Map<String, Object> area = map(stored);
                    List<Object> parks = new ArrayList<Object>();
                    for (Object park : list(area.get("parks"))) {
                        Map<String, Object> row = new LinkedHashMap<String, Object>(map(park));
                        row.put("parkStatusDesc", parkStatusDesc(((Number) row.get("parkStatus")).intValue()));
                        parks.add(row);
                    }
                    Map<String, Object> row = new LinkedHashMap<String, Object>();
                    row.put("areaName", area.get("areaName"));
                    row.put("quantity", parks.size());
                    row.put("parks", parks);
                    areas.add(row);
                }
                return StubServer.ok("data", areas);
            }
        });

        server.on("/api/order/getChargeRecordList", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Request request) throws Exception {
                Object refused = refuse(server, request, false);
                if (refused != null) {
                    return refused;
                }
                Map<String, Object> station = plug(server).get(request.param("stationId"));
                List<Object> list = new ArrayList<Object>();
                for (Map<String, Object> record : page(sortedRecords(station), request)) {
                    Map<String, Object> row = new LinkedHashMap<String, Object>();
                    row.put("id", record.get("id"));
                    row.put("startTime", record.get("startTime"));
                    row.put("endTime", record.get("endTime"));
                    row.put("parkNo", record.get("parkNo"));
                    row.put("fee", record.get("fee"));
                    row.put("electricity", record.get("electricity"));
                    row.put("timeDesc", record.get("timeDesc"));
                    row.put("orderStatus", record.get("status"));
                    list.add(row);
                }
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                // num: the records in this page (a page of pageSize means there may be more).
                data.put("num", list.size());
                data.put("list", list);
                return StubServer.ok("data", data);
            }
        });

        server.on("/api/order/getChargeRecordInfo", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Request request) throws Exception {
                if (request.account == null) {
                    return StubServer.fail(11000, "登录已失效，请重新登录");
                }
                String id = request.param("id");
                for (Map.Entry<String, Map<String, Object>> entry : plug(server).entrySet()) {
                    for (Map<String, Object> record : records(entry.getValue())) {
                        if (record.get("id").equals(id) && ownStation(server, request, entry.getKey()) != null) {
                            Map<String, Object> user = new LinkedHashMap<String, Object>();
                            user.put("type", record.get("userType"));
                            user.put("name", record.get("userName"));
                            Map<String, Object> station = new LinkedHashMap<String, Object>();
                            station.put("name", stationOf(server, request, entry.getKey()).get("name"));
                            station.put("parkNo", record.get("parkNo"));
                            station.put("equipmentName", record.get("equipmentName"));
                            Map<String, Object> order = new LinkedHashMap<String, Object>();
                            order.put("id", record.get("id"));
                            order.put("fee", record.get("fee"));
                            order.put("status", record.get("status"));
                            order.put("startTime", record.get("startTime"));
                            order.put("endTime", record.get("endTime"));
                            order.put("timeDesc", record.get("timeDesc"));
                            order.put("electricity", record.get("electricity"));
                            Map<String, Object> data = new LinkedHashMap<String, Object>();
                            data.put("userInfo", user);
                            data.put("stationInfo", station);
                            data.put("orderInfo", order);
                            return StubServer.ok("data", data);
                        }
                    }
                }
                return StubServer.fail(10405, "订单不存在");
            }
        });

        server.on("/api/order/getChargeRecordStatistics", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Request request) throws Exception {
                Object refused = refuse(server, request, false);
                if (refused != null) {
                    return refused;
                }
                Map<String, Object> station = plug(server).get(request.param("stationId"));
                List<Map<String, Object>> records = sortedRecords(station);
                // One entry per month, from the current month back to the month of the oldest record.
                SimpleDateFormat monthFormat = format("yyyy-MM");
                List<String> months = new ArrayList<String>();
                if (!records.isEmpty()) {
                    String oldest = monthFormat.format(((Number) records.get(records.size() - 1).get("start")).longValue());
                    Calendar month = Calendar.getInstance(ZONE);
                    while (true) {
                        String key = monthFormat.format(month.getTime());
                        months.add(key);
                        if (key.compareTo(oldest) <= 0) {
                            break;
                        }
                        month.add(Calendar.MONTH, -1);
                    }
                }
                Map<String, Object> monthly = new LinkedHashMap<String, Object>();
                for (String month : page(months, request)) {
                    List<Map<String, Object>> inMonth = new ArrayList<Map<String, Object>>();
                    for (Map<String, Object> record : records) {
                        if (month.equals(monthFormat.format(((Number) record.get("start")).longValue()))) {
                            inMonth.add(record);
                        }
                    }
                    Map<String, Object> statistic = statistic(inMonth);
                    statistic.put("month", month);
                    monthly.put(month, statistic);
                }
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("allOrderStatistic", statistic(records));
                data.put("monthOrderStatistic", monthly);
                return StubServer.ok("data", data);
            }
        });
    }

    /** Turns the seed's records (months ago, day, time) into stored records with real times. */
    private static List<Object> records(String stationId, List<Object> seed) {
        SimpleDateFormat time = format("yyyy-MM-dd HH:mm");
        List<Object> records = new ArrayList<Object>();
        for (Object item : seed) {
            Map<String, Object> entry = map(item);
            String[] hm = String.valueOf(entry.get("start")).split(":");
            Calendar start = Calendar.getInstance(ZONE);
            start.set(Calendar.DAY_OF_MONTH, 1);
            start.add(Calendar.MONTH, -((Number) entry.get("monthsAgo")).intValue());
            start.set(Calendar.DAY_OF_MONTH, ((Number) entry.get("day")).intValue());
            start.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
            start.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.MILLISECOND, 0);
            int minutes = ((Number) entry.get("minutes")).intValue();
            Map<String, Object> record = new LinkedHashMap<String, Object>();
            record.put("id", String.format("%s-%04d", stationId, records.size() + 1));
            record.put("start", start.getTimeInMillis());
            record.put("startTime", time.format(start.getTime()));
            record.put("endTime", time.format(start.getTimeInMillis() + minutes * 60000L));
            record.put("timeDesc", minutes >= 60 ? String.format("%d小时%d分钟", minutes / 60, minutes % 60) : minutes + "分钟");
            for (String key : new String[]{"parkNo", "equipmentName", "electricity", "fee", "userName"}) {
                record.put(key, entry.get(key));
            }
            record.put("status", ((Number) entry.get("status")).intValue());
            record.put("userType", ((Number) entry.get("userType")).intValue());
            records.add(record);
        }
        return records;
    }

    /** Totals of the records: fee (yuan), number of charges, energy (kWh). */
    private static Map<String, Object> statistic(List<Map<String, Object>> records) {
        BigDecimal fee = BigDecimal.ZERO;
        BigDecimal elec = BigDecimal.ZERO;
        for (Map<String, Object> record : records) {
            fee = fee.add(new BigDecimal(String.valueOf(record.get("fee"))));
            elec = elec.add(new BigDecimal(String.valueOf(record.get("electricity"))));
        }
        Map<String, Object> statistic = new LinkedHashMap<String, Object>();
        statistic.put("fee", fee.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        statistic.put("num", records.size());
        statistic.put("elec", elec.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString());
        return statistic;
    }

    private static String parkStatusDesc(int status) {
        switch (status) {
            case -100:
                return "离线";
            case 10:
                return "充电中";
            case 70:
                return "故障";
            default:
                return "空闲";
        }
    }

    /** The page (1-based, of pageSize items) that the request asks for. */
    private static <T> List<T> page(List<T> items, StubServer.Request request) {
        int size = Integer.parseInt(request.param("pageSize"));
        int page = Integer.parseInt(request.param("page"));
        int from = Math.min(items.size(), Math.max(0, (page - 1) * size));
        return new ArrayList<T>(items.subList(from, Math.min(items.size(), from + size)));
    }

    private static List<Map<String, Object>> sortedRecords(Map<String, Object> station) {
        List<Map<String, Object>> records = records(station);
        Collections.sort(records, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Long.compare(((Number) b.get("start")).longValue(), ((Number) a.get("start")).longValue());
            }
        });
        return records;
    }

    private static List<Map<String, Object>> records(Map<String, Object> station) {
        List<Map<String, Object>> records = new ArrayList<Map<String, Object>>();
        for (Object record : list(station.get("records"))) {
            records.add(map(record));
        }
        return records;
    }

    /**
     * Refuses a request without a signed-in account, (byUser) for another user than the signed-in
     * one, or for a station (stationId) that the account does not own; null when it may go on.
     */
    private static Object refuse(StubServer server, StubServer.Request request, boolean byUser) {
        if (request.account == null) {
            return StubServer.fail(11000, "登录已失效，请重新登录");
        }
        Map<String, Object> fields = AccountEndpoints.accounts(server).get(request.account);
        if (byUser && (fields == null || !String.valueOf(fields.get("id")).equals(request.param("appUserId")))) {
            return StubServer.fail(10403, "无权查看该用户的站点");
        }
        if (ownStation(server, request, request.param("stationId")) == null) {
            return StubServer.fail(10404, "站点不存在");
        }
        return null;
    }

    /** The station's data in state "plug" if the signed-in account owns the station, else null. */
    private static Map<String, Object> ownStation(StubServer server, StubServer.Request request, String stationId) {
        return stationOf(server, request, stationId) == null ? null : plug(server).get(stationId);
    }

    /** The signed-in account's station (its list entry) of that id, or null. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> stationOf(StubServer server, StubServer.Request request, String stationId) {
        Map<String, Object> fields = AccountEndpoints.accounts(server).get(request.account);
        Map<String, Map<String, List<Map<String, Object>>>> all =
                (Map<String, Map<String, List<Map<String, Object>>>>) server.state.get("stations");
        Map<String, List<Map<String, Object>>> groups = fields == null || all == null ? null : all.get(String.valueOf(fields.get("id")));
        if (groups != null) {
            for (String group : SigninEndpoints.GROUPS) {
                if (groups.get(group) != null) {
                    for (Map<String, Object> station : groups.get(group)) {
                        if (station.get("id").equals(stationId)) {
                            return station;
                        }
                    }
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> plug(StubServer server) {
        return (Map<String, Map<String, Object>>) server.state.get("plug");
    }

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(ZONE);
        return format;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object value) {
        return value == null ? new ArrayList<Object>() : (List<Object>) value;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return (Map<String, Object>) value;
    }
}
