/*
 * Stand-in for the company's HRMS web API server (an ASP.NET-style JSON API).
 * It serves only the endpoints the app calls, answers from the state loaded
 * from the seed data file /hrms-seed.json, and listens on loopback only.
 */
package hrms.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class HrmsServer {

    public static final String API_NAME = "HrmsApi";

    private static final String COOKIE_NAME = "ASP.NET_SessionId";

    private static final Set<String> ROUTES = Set.of(
            "GET selectdate/selectcompany", "GET selectdate/selectsite", "GET selectdate/selectcontrol",
            "POST selectdate/selectdateok", "GET hrms/getsites",
            "GET hrms/getlocalodsecuritycheckoutlist", "POST hrms/updatelocalodsecuritycheckout",
            "GET hrms/getlocalodsecuritycheckinlist", "POST hrms/updatelocalodsecuritycheckin");

    // Field names match the JSON field names of the seed file and the API.
    static class Seed {
        List<User> users;
        List<Company> companies;
        List<Site> sites;
        List<Period> periods;
        List<OdRecord> odRecords;
    }

    static class User {
        String UserCode, Password, FullName, EmpImage;
    }

    static class Company {
        String CoCode, CoName;
    }

    static class Site {
        int SiteId;
        String SiteCode, SiteName, CoCode;
    }

    static class Period {
        int PKId;
        String AccountPeriod, SiteCode;
    }

    static class OdRecord {
        String AppType, EmpCode, EmpName, DeptName, DesgName, ReportsToName, AttSiteName;
        String WorkPhone, WorkExtension, PersonalMobile, WorkMobile, PersonalEMail;
        int DocNo;
        String DutyDate, FromTime, ToTime, ODStatus, WorkType, ToSite, OtherPlace, Reasons;
        String SecurityCheckOut, EmpImage;
        String SiteCode;
        boolean CheckedOut;
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Seed state;
    private final Set<String> sessions = new HashSet<>();
    private final String prefix;
    private final HttpServer server;
    private volatile String lastToSiteCode;

    public HrmsServer(int port, String apiName) throws IOException {
        try (Reader in = new InputStreamReader(
                HrmsServer.class.getResourceAsStream("/hrms-seed.json"), StandardCharsets.UTF_8)) {
            state = gson.fromJson(in, Seed.class);
        }
        prefix = "/" + apiName + "/api/";
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(prefix, this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String lastToSiteCode() {
        return lastToSiteCode;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String route = ex.getRequestMethod().toUpperCase() + " "
                    + ex.getRequestURI().getPath().substring(prefix.length()).toLowerCase();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (route.equals("POST login/login")) {
                login(ex, q);
            } else if (!ROUTES.contains(route)) {
                send(ex, 404, message("No HTTP resource was found that matches the request URI."));
            } else if (!hasSession(ex)) {
                send(ex, 401, message("Invalid Session. Please try to login again."));
            } else {
                send(ex, 200, answer(route, q));
            }
        } catch (RuntimeException e) {
            send(ex, 500, message("An error has occurred."));
        } finally {
            ex.close();
        }
    }

    private Object answer(String route, Map<String, String> q) {
        switch (route) {
            case "GET selectdate/selectcompany":
                return state.companies;
            case "GET selectdate/selectsite": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Site s : state.sites) {
                    if (s.CoCode.equals(q.get("pstrCoCode"))) {
                        out.add(map("SiteCode", s.SiteCode, "SiteName", s.SiteName));
                    }
                }
                return out;
            }
            case "GET selectdate/selectcontrol": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Period p : state.periods) {
                    if (p.SiteCode.equals(q.get("pstrSiteCode"))) {
                        out.add(map("PKId", p.PKId, "AccountPeriod", p.AccountPeriod));
                    }
                }
                return out;
            }
            case "POST selectdate/selectdateok": {
                Site site = site(q.get("pstrSiteCode"));
                int pkId = number(q.get("pintPKId"));
                boolean ok = site != null && site.CoCode.equals(q.get("pstrCoCode"))
                        && state.periods.stream()
                                .anyMatch(p -> p.PKId == pkId && p.SiteCode.equals(site.SiteCode));
                return ok ? result("Y", "Company, site and period selected.")
                        : result("N", "Invalid company, site or period.");
            }
            case "GET hrms/getsites": {
                List<Map<String, Object>> out = new ArrayList<>();
                out.add(map("SiteId", 0, "SiteCode", "", "SiteName", "--Select Site--"));
                for (Site s : state.sites) {
                    out.add(map("SiteId", s.SiteId, "SiteCode", s.SiteCode, "SiteName", s.SiteName));
                }
                return out;
            }
            case "GET hrms/getlocalodsecuritycheckoutlist":
                return records(q.get("pStrSiteCode"), false);
            case "GET hrms/getlocalodsecuritycheckinlist":
                return records(q.get("pStrSiteCode"), true);
            case "POST hrms/updatelocalodsecuritycheckout": {
                String toSiteCode = q.get("pStrToSiteCode");
                lastToSiteCode = toSiteCode;
                OdRecord r = record(q.get("pStrDocNo"), q.get("pStrSiteCode"), false);
                if (r == null) {
                    return result("N",
                            "No pending check out found for Doc No " + q.getOrDefault("pStrDocNo", "") + ".");
                }
                r.CheckedOut = true;
                r.SecurityCheckOut = "Y";
                r.ODStatus = "Checked Out";
                Site to = site(toSiteCode);
                if (to != null && !toSiteCode.isEmpty()) {
                    r.ToSite = to.SiteName;
                }
                return result("Y", "Check Out Updated Successfully.");
            }
            case "POST hrms/updatelocalodsecuritycheckin": {
                OdRecord r = record(q.get("pStrDocNo"), q.get("pStrSiteCode"), true);
                if (r == null) {
                    return result("N",
                            "No pending check in found for Doc No " + q.getOrDefault("pStrDocNo", "") + ".");
                }
                state.odRecords.remove(r);
                return result("Y", "Check In Updated Successfully.");
            }
            default:
                throw new IllegalStateException(route);
        }
    }

    private void login(HttpExchange ex, Map<String, String> q) throws IOException {
        for (User u : state.users) {
            if (u.UserCode.equalsIgnoreCase(q.get("pstrUserCode"))
                    && u.Password.equals(q.get("pstrPassword"))) {
                String id = UUID.randomUUID().toString().replace("-", "");
                sessions.add(id);
                ex.getResponseHeaders().add("Set-Cookie", COOKIE_NAME + "=" + id + "; path=/; HttpOnly");
                send(ex, 200, map("FullName", u.FullName, "EmpImage", u.EmpImage));
                return;
            }
        }
        send(ex, 400, message("Invalid User Code or Password."));
    }

    private boolean hasSession(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE_NAME) && sessions.contains(kv[1].trim())) {
                    return true;
                }
            }
        }
        return false;
    }

    private Site site(String siteCode) {
        return state.sites.stream().filter(s -> s.SiteCode.equals(siteCode)).findFirst().orElse(null);
    }

    private List<OdRecord> records(String siteCode, boolean checkedOut) {
        List<OdRecord> out = new ArrayList<>();
        for (OdRecord r : state.odRecords) {
            if (r.SiteCode.equals(siteCode) && r.CheckedOut == checkedOut) {
                out.add(r);
            }
        }
        return out;
    }

    private OdRecord record(String docNo, String siteCode, boolean checkedOut) {
        int n = number(docNo);
        return records(siteCode, checkedOut).stream().filter(r -> r.DocNo == n).findFirst().orElse(null);
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return Integer.MIN_VALUE;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length == 2 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return q;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> message(String text) {
        return map("Message", text);
    }

    private static Map<String, Object> result(String isSuccess, String text) {
        return map("IsSuccess", isSuccess, "Message", text);
    }

    private void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String apiName = args.length > 1 ? args[1] : API_NAME;
        HrmsServer server = new HrmsServer(port, apiName);
        server.start();
        System.out.println("HRMS stand-in on 127.0.0.1:" + server.getPort() + "/" + apiName);
    }
}
