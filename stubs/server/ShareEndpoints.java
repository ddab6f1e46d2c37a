/*
 * Stand-in for the backend's shared charging points (ZzApi on ApiConfig.webHost): each user's shared points with
 * their review state (state "sharePoints": user id -> list of points, seeded from share.json), a new point posted
 * as multipart/form-data with its photos (stored in the point under "photos"), the owner application for one of
 * them (state "ownerApplications"), and the property types and car brands the share form offers (share.json).
 */
package server;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared points are kept per user id in server state and seeded from share.json at registration.
 * Handlers identify the signed-in user through AccountEndpoints, and the submission handlers also
 * call refuseUser. addStation parses the multipart body first, so its text parts are already in
 * request.params when the uid check and checkStation run. The new point copies every param and is
 * appended to the user's list. Its plugId is "p" plus 2000, plus the count of all stored points,
 * plus one: with three points stored, it gets "p2004". consignList pages from 0 with a default
 * size of 20 and copies only the LIST_FIELDS of each point. applyPlugUpdate looks the point up
 * among the signed-in user's own points and appends the application to "ownerApplications".
 */
public class ShareEndpoints {
    /** Review state of a newly shared point: waiting for review (20); 250 refused, 300 approved. */
    static final int STATUS_PENDING = 20;
    /** Payment type of a free point; paid points carry their charge type (2 to 5). */
    static final int PAYMENT_FREE = 1;
    static final int PAYMENT_PAID = 6;
    static final int CODE_EXPIRED = 11000;

    /** The fields of a point that the list of shared points gives (those of CollectAndShareData the app shows). */
    private static final List<String> LIST_FIELDS = Arrays.asList("name", "plugType", "plugId", "status",
            "paymentType", "score", "priceRational");

    static void register(final StubServer server) throws IOException {
        final Map<String, Object> data = StubServer.load("share.json", new TypeToken<Map<String, Object>>() {
        }.getType());
        Map<String, List<Map<String, Object>>> seeded = StubServer.GSON.fromJson(StubServer.GSON.toJson(data.get("points")),
                new TypeToken<Map<String, List<Map<String, Object>>>>() {
                }.getType());
        allPoints(server).putAll(seeded);

        server.on("/api/share/consignList", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Request request) throws Exception {
                String uid = userId(server, request);
                if (uid == null) {
                    return StubServer.fail(CODE_EXPIRED, "登录已失效，请重新登录");
                }
                long pageSize = parseInt(request.param("pageSize"), 20);
                long page = parseInt(request.param("page"), 0);
                List<Map<String, Object>> all = points(server, uid);
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                for (long i = page * pageSize; i < all.size() && i < (page + 1) * pageSize; i++) {
                    Map<String, Object> item = new LinkedHashMap<String, Object>();
                    for (Map.Entry<String, Object> field : all.get((int) i).entrySet()) {
                        if (LIST_FIELDS.contains(field.getKey())) {
                            item.put(field.getKey(), field.getValue());
                        }
                    }
                    list.add(item);
                }
                return StubServer.ok("list", list);
            }
        });

        server.on("/api/share/propertyTypes", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Request request) throws Exception {
                Map<String, Object> types = new LinkedHashMap<String, Object>();
                types.put("propertyTypes", data.get("propertyTypes"));
                return StubServer.ok("data", types);
            }
        });

        server.on("/api/share/categoryList", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Request request) throws Exception {
                Object list = ((Map<?, ?>) data.get("categories")).get(String.valueOf(parseInt(request.param("type"), 0)));
                return StubServer.ok("list", list == null ? new ArrayList<Object>() : list);
            }
        });

        server.on("/api/share/addStation", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Request request) throws Exception {
                List<Map<String, Object>> photos = parseMultipart(request);
                Map<String, Object> refusedUser = refuseUser(server, request);
                if (refusedUser != null) {
                    return refusedUser;
                }
                String uid = request.param("uid");
                String refused = checkStation(request, photos);
                if (refused != null) {
                    return StubServer.fail(10202, refused);
                }
                int number = 1;
                for (List<Map<String, Object>> list : allPoints(server).values()) {
                    number += list.size();
                }
                Map<String, Object> point = new LinkedHashMap<String, Object>(request.params);
                point.put("plugId", "p" + (2000 + number));
                point.put("name", request.param("address"));
                point.put("plugType", Long.parseLong(request.param("plugType")));
                point.put("status", (long) STATUS_PENDING);
                boolean free = "1".equals(request.param("free"));
                point.put("paymentType", free ? PAYMENT_FREE
                        : request.param("chargeType") != null ? Integer.parseInt(request.param("chargeType")) : PAYMENT_PAID);
                point.put("priceRational", free ? 0 : 1);
                point.put("score", 0);
                point.put("photos", photos);
                points(server, uid).add(point);
                return StubServer.ok();
            }
        });

        server.on("/api/apply/applyPlugUpdate", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Request request) throws Exception {
                Map<String, Object> refusedUser = refuseUser(server, request);
                if (refusedUser != null) {
                    return refusedUser;
                }
                String uid = userId(server, request);
                Map<String, Object> point = null;
                for (Map<String, Object> candidate : points(server, uid)) {
                    if (String.valueOf(candidate.get("plugId")).equals(request.param("id"))) {
                        point = candidate;
                    }
                }
                if (point == null) {
                    return StubServer.fail(10203, "充电点不存在");
                }
                String email = request.param("email");
                if (isEmpty(request.param("username")) || isEmpty(request.param("phone")) || isEmpty(email)
                        || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    return StubServer.fail(10204, "申请信息不完整");
                }
                Map<String, Object> application = new LinkedHashMap<String, Object>();
                application.put("plugId", point.get("plugId"));
                application.put("uid", uid);
                application.put("username", request.param("username"));
                application.put("email", email);
                application.put("phone", request.param("phone"));
                applications(server).add(application);
                return StubServer.ok();
            }
        });
    }

    /** Why a posted point can't be stored, or null when it is complete. */
    private static String checkStation(StubServer.Request request, List<Map<String, Object>> photos) {
        try {
            Double.parseDouble(request.param("lat"));
            Double.parseDouble(request.param("lng"));
        } catch (RuntimeException e) {
            return "位置不正确";
        }
        if (isEmpty(request.param("address"))) {
            return "请填写地址";
        }
        if (!Arrays.asList("0", "1").contains(request.param("isReservation"))) {
            return "请选择是否需要提前预约";
        }
        if (isEmpty(request.param("phone"))) {
            return "请输入联系电话";
        }
        if (!Arrays.asList("0", "1").contains(request.param("isOpen"))) {
            return "请选择是否对外开放";
        }
        if (!Arrays.asList("0", "1").contains(request.param("free"))
                || (request.param("chargeType") != null && !Arrays.asList("2", "3", "4", "5").contains(request.param("chargeType")))) {
            return "收费方式不正确";
        }
        if (isEmpty(request.param("propertyType"))) {
            return "请选择物业类型";
        }
        if (isEmpty(request.param("codeBitList"))) {
            return "请选择汽车品牌";
        }
        if (parseInt(request.param("deviceType"), 0) <= 0) {
            return "请选择充电设备类型";
        }
        if (!Arrays.asList("1", "2", "4").contains(request.param("plugType"))) {
            return "请选择充电点类型";
        }
        int quantity = parseInt(request.param("quantity"), 0);
        if (quantity < 1 || quantity > 10) {
            return "车位数量不正确";
        }
        if (photos.isEmpty() || photos.size() > 4) {
            return "请提供1到4张照片";
        }
        return null;
    }

    /**
     * Reads a multipart/form-data body: text parts into request.params; returns the file parts with their
     * part name, file name, content type and bytes.
     */
    static List<Map<String, Object>> parseMultipart(StubServer.Request request) {
        List<Map<String, Object>> files = new ArrayList<Map<String, Object>>();
        String contentType = request.exchange.getRequestHeaders().getFirst("Content-Type");
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0 || !contentType.startsWith("multipart/form-data")) {
            return files;
        }
        String boundary = contentType.substring(at + "boundary=".length()).replace("\"", "").split(";")[0].trim();
        byte[] body = request.body;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                break; // closing delimiter
            }
            partStart += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2); // CRLF before the delimiter
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            if (name != null) {
                if (filename == null) {
                    request.params.put(name, new String(content, StandardCharsets.UTF_8));
                } else {
                    Map<String, Object> file = new LinkedHashMap<String, Object>();
                    file.put("part", name);
                    file.put("filename", filename);
                    file.put("contentType", header(headers, "Content-Type"));
                    file.put("bytes", content);
                    files.add(file);
                }
            }
            start = next;
        }
        return files;
    }

    private static String headerParam(String headers, String param) {
        String disposition = header(headers, "Content-Disposition");
        if (disposition == null) {
            return null;
        }
        for (String piece : disposition.split(";")) {
            String p = piece.trim();
            if (p.startsWith(param + "=")) {
                return p.substring(param.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static String header(String headers, String name) {
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The refusal of a request that is not signed in or names another user than the signed-in one, or null. */
    static Map<String, Object> refuseUser(StubServer server, StubServer.Request request) {
        String uid = userId(server, request);
        if (uid == null) {
            return StubServer.fail(CODE_EXPIRED, "登录已失效，请重新登录");
        }
        if (request.param("uid") != null && !uid.equals(request.param("uid"))) {
            return StubServer.fail(10403, "只能以本人身份提交申请");
        }
        return null;
    }

    /** The user id of the account signed in with the request's token, or null. */
    private static String userId(StubServer server, StubServer.Request request) {
        Map<String, Object> fields = request.account == null ? null : AccountEndpoints.accounts(server).get(request.account);
        return fields == null ? null : String.valueOf(fields.get("id"));
    }

    @SuppressWarnings("unchecked")
    static Map<String, List<Map<String, Object>>> allPoints(StubServer server) {
        Map<String, List<Map<String, Object>>> all = (Map<String, List<Map<String, Object>>>) server.state.get("sharePoints");
        if (all == null) {
            all = new LinkedHashMap<String, List<Map<String, Object>>>();
            server.state.put("sharePoints", all);
        }
        return all;
    }

    /** A user's shared points, in the order they were shared. */
    static List<Map<String, Object>> points(StubServer server, String uid) {
        List<Map<String, Object>> list = allPoints(server).get(uid);
        if (list == null) {
            list = new ArrayList<Map<String, Object>>();
            allPoints(server).put(uid, list);
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> applications(StubServer server) {
        List<Map<String, Object>> list = (List<Map<String, Object>>) server.state.get("ownerApplications");
        if (list == null) {
            list = new ArrayList<Map<String, Object>>();
            server.state.put("ownerApplications", list);
        }
        return list;
    }

    private static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
