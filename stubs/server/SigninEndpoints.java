/*
 * Stand-in for the backend's sign-in (LoginApi.login on ApiConfig.webHost) and station list
 * (StationApi.fetchStationList on ApiConfig.apiHost). The stored accounts (accounts.json: account ->
 * fields, incl. "password" and "areaCode") are put into state "accounts", the store that
 * AccountEndpoints' register/reset also use; a sign-in issues the token that the station list then
 * requires. Stations (stations.json) live in state "stations": user id -> {masterData, homeData,
 * buildData}.
 */
package server;

import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class SigninEndpoints {
    /** The three groups of a user's stations, in the order the list shows them. */
    static final String[] GROUPS = {"masterData", "homeData", "buildData"};

    static void register(final StubServer server) throws java.io.IOException {
        Map<String, Map<String, Object>> stored = StubServer.load("accounts.json",
                new TypeToken<LinkedHashMap<String, LinkedHashMap<String, Object>>>() {
                }.getType());
        AccountEndpoints.accounts(server).putAll(stored);
        Map<String, Map<String, List<Map<String, Object>>>> stations = StubServer.load("stations.json",
                new TypeToken<LinkedHashMap<String, LinkedHashMap<String, ArrayList<LinkedHashMap<String, Object>>>>>() {
                }.getType());
        server.state.put("stations", stations);

        server.on("/api/user/login", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Request request) throws Exception {
                String account = request.param("account");
                String password = request.param("password");
                if (account == null || account.isEmpty() || password == null || password.isEmpty()) {
                    return StubServer.fail(10201, "账号和密码不能为空");
                }
                // A phone number belongs to one area: without an area code it is a mainland (86) number.
                Map<String, Object> fields = account.contains("@") ? AccountEndpoints.findAccount(server, account)
                        : AccountEndpoints.findPhoneAccount(server, account, request.param("areaCode"));
                if (fields == null) {
                    return StubServer.fail(10202, "账号不存在");
                }
                if (!password.equals(fields.get("password"))) {
                    return StubServer.fail(10203, "账号或密码错误");
                }
                String name = account;
                for (Map.Entry<String, Map<String, Object>> entry : AccountEndpoints.accounts(server).entrySet()) {
                    if (entry.getValue() == fields) {
                        name = entry.getKey();
                    }
                }
                return AccountEndpoints.signedIn(server, name, fields);
            }
        });

        server.on("/api/station/getStationList", new StubServer.Handler() {
            @Override
            @SuppressWarnings("unchecked")
            public Object handle(StubServer.Request request) throws Exception {
                Map<String, Object> fields = request.account == null ? null : AccountEndpoints.accounts(server).get(request.account);
                if (fields == null) {
                    return StubServer.fail(11000, "登录已失效，请重新登录");
                }
                String userId = String.valueOf(fields.get("id"));
                if (!userId.equals(request.param("appUserId"))) {
                    return StubServer.fail(10403, "无权查看该用户的站点");
                }
                Map<String, List<Map<String, Object>>> groups =
                        ((Map<String, Map<String, List<Map<String, Object>>>>) server.state.get("stations")).get(userId);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                for (String group : GROUPS) {
                    List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                    if (groups != null && groups.get(group) != null) {
                        for (Map<String, Object> station : groups.get(group)) {
                            Map<String, Object> row = new LinkedHashMap<String, Object>(station);
                            long onlineTime = ((Number) station.get("onlineTime")).longValue();
                            row.put("onlineTime", onlineTime);
                            row.put("onlineTimeCn", onlineTime > 0 ? format.format(new Date(onlineTime)) : "");
                            list.add(row);
                        }
                    }
                    data.put(group, list);
                }
                return StubServer.ok("data", data);
            }
        });
    }
}
