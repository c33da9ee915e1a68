/*
 * Stand-in for the remote data folder (www.geodata.example) and the database web service
 * (db.geodata.example), which can't be had. The program reaches it through the JVM's proxy
 * setting (-Dhttp.proxyHost=localhost -Dhttp.proxyPort=8099), so requests arrive with the
 * absolute URL; it routes on the path, a procedure by its whole name. Tops and evaluations are
 * kept in memory, seeded from tops.xml.
 *
 * Run: java stubs/GeoDataServer.java [port 8099] [data folder stubs/data]
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GeoDataServer
{
	static File data;
	static final List<Map<String, String>> units = new ArrayList<>();  // kansas.xml
	static final List<Map<String, String>> users = new ArrayList<>();  // users.xml
	static final List<Map<String, String>> tops  = new ArrayList<>();  // one a (well, unit)
	static final List<Map<String, String>> evals = new ArrayList<>();  // one a (well, unit, user)

	public static void main(String[] args) throws Exception
	{
		int port = (args.length > 0) ? Integer.parseInt(args[0]) : 8099;
		data = new File((args.length > 1) ? args[1] : "stubs/data");

		read("kansas.xml", "unit", units);
		read("users.xml", "user", users);
		read("tops.xml", "top", tops);
		read("tops.xml", "eval", evals);

		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", GeoDataServer::handle);
		server.start();
		System.out.println("GeoDataServer on port " + port + ", data " + data);
	}

	static void read(String name, String tag, List<Map<String, String>> list) throws Exception
	{
		NodeList nl = DocumentBuilderFactory.newInstance().newDocumentBuilder()
			.parse(new File(data, name)).getElementsByTagName(tag);
		for (int i = 0; i < nl.getLength(); i++)
		{
			Element e = (Element) nl.item(i);
			Map<String, String> m = new HashMap<>();
			for (int j = 0; j < e.getAttributes().getLength(); j++)
				m.put(e.getAttributes().item(j).getNodeName(), e.getAttributes().item(j).getNodeValue());
			list.add(m);
		}
	}

	static synchronized void handle(HttpExchange ex) throws java.io.IOException
	{
		String path = ex.getRequestURI().getPath().replaceAll("/+", "/");  // as web servers do
		Map<String, String> q = query(ex.getRequestURI().getRawQuery());
		byte[] body;
		int status = 200;

		try
		{
			if (path.startsWith("/PRS/Ozark/GXSection/data/"))
				body = Files.readAllBytes(new File(data, path.substring(26)).toPath());
			else if (path.startsWith("/PRS/Ozark/file_data/LAS3/"))
				body = Files.readAllBytes(new File(data, "LAS3/" + path.substring(26)).toPath());
			else
				body = xml(path, q).getBytes(StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			status = 404;
			body = ("Not found: " + path).getBytes(StandardCharsets.UTF_8);
		}

		ex.sendResponseHeaders(status, body.length);
		try (OutputStream out = ex.getResponseBody()) { out.write(body); }
	}

	static Map<String, String> query(String raw)
	{
		Map<String, String> q = new HashMap<>();
		if (raw == null) return q;
		for (String p : raw.split("&"))
		{
			String[] kv = p.split("=", 2);
			q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
			      (kv.length > 1) ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return q;
	}

	static String xml(String path, Map<String, String> q) throws Exception
	{
		String kid = q.getOrDefault("sKID", ""), user = q.getOrDefault("sUser", "");
		String key = q.get("sZeller");
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\"?>\n<data>\n");

		if (path.equals("/ords/iqstrat.iqstrat_type_log_LAS_pkg.getXML"))
		{
			String[] names = new File(data, "LAS3").list();
			for (String n : (names == null) ? new String[0] : names)
				if (n.startsWith(kid) && n.endsWith(".las") && kid.length() > 0)
					sb.append("<file KID=\"").append(kid).append("\" name=\"").append(n)
					  .append("\" url=\"http://www.geodata.example/PRS/Ozark/file_data/LAS3/").append(n).append("\"/>\n");
		}
		else if (path.equals("/ords/iqstrat.iqstrat_type_log_tops_pkg.getXML"))
		{
			for (Map<String, String> t : tops)
				if (t.get("well").equals(kid) && (key == null || t.get("KEY").equals(key)))
					sb.append(top(t));
		}
		else if (path.equals("/ords/iqstrat.iqstrat_type_log_tops_pkg.save_data"))
		{
			Map<String, String> t = find(tops, kid, key, null);
			if (t != null && !t.get("source").equals(user))
				return result("ERROR", "The top belongs to another user");
			if (t == null) tops.add(t = new HashMap<>());
			t.putAll(Map.of("well", kid, "KEY", key, "name", q.get("sName"), "source", user,
			                "depthStart", q.get("dStart"), "depthEnd", q.get("dEnd")));
			return result("OK", "");
		}
		else if (path.equals("/ords/iqstrat.iqstrat_type_log_tops_pkg.delete_data"))
		{
			Map<String, String> t = find(tops, kid, key, null);
			if (t == null || !t.get("source").equals(user))
				return result("ERROR", "Only the source of a top may delete it");
			tops.remove(t);
			return result("OK", "");
		}
		else if (path.equals("/ords/iqstrat.iqstrat_type_log_tops_eval_pkg.getXML"))
		{
			for (Map<String, String> e : evals)
				if (e.get("well").equals(kid) && e.get("KEY").equals(key))
					sb.append(unit(e, "status"));
		}
		else if (path.equals("/ords/iqstrat.iqstrat_type_log_tops_eval_pkg.save_data"))
		{
			Map<String, String> e = find(evals, kid, key, user);
			if (e == null) evals.add(e = new HashMap<>());
			e.putAll(Map.of("well", kid, "KEY", key, "name", q.get("sName"), "source", user,
			                "depthStart", q.get("dStart"), "depthEnd", q.get("dEnd"), "status", q.get("sStatus")));
			return result("OK", "");
		}
		else if (path.equals("/ords/iqstrat.kgs_strat_pkg.getXML"))
		{
			String name = q.getOrDefault("sName", "").toLowerCase();
			for (Map<String, String> u : units)
				if (u.get("name").toLowerCase().contains(name))
					sb.append(unit(u, "rank", "ageStart", "ageEnd"));
		}
		else if (path.equals("/ords/iqstrat.iqstrat_users_pkg.getXML"))
		{
			for (Map<String, String> u : users)
				if (u.get("KEY").equals(q.get("sKEY")) || u.get("account").equals(q.get("sAccount")))
					sb.append("<user KEY=\"").append(u.get("KEY")).append("\" account=\"").append(esc(u.get("account")))
					  .append("\" name=\"").append(esc(u.get("name"))).append("\"/>\n");
		}
		else
			throw new Exception(path);

		return sb.append("</data>\n").toString();
	}

	static Map<String, String> find(List<Map<String, String>> list, String kid, String key, String user)
	{
		for (Map<String, String> m : list)
			if (m.get("well").equals(kid) && m.get("KEY").equals(key) && (user == null || m.get("source").equals(user)))
				return m;
		return null;
	}

	/** A top with its unit's rank and ages and its level from the ACCEPT votes. */
	static String top(Map<String, String> t)
	{
		Map<String, String> m = new HashMap<>(t);
		int accepts = 0;
		for (Map<String, String> e : evals)
			if (e.get("well").equals(t.get("well")) && e.get("KEY").equals(t.get("KEY")) && e.get("status").equals("ACCEPT"))
				accepts++;
		int percent = accepts * 100 / 3;
		m.put("level", "" + ((percent >= 95) ? 0 : (percent >= 60) ? 1 : (percent >= 15) ? 2 : 3));
		for (Map<String, String> u : units)
			if (u.get("KEY").equals(t.get("KEY")))
				m.putAll(Map.of("rank", u.get("rank"), "ageStart", u.get("ageStart"), "ageEnd", u.get("ageEnd")));
		return unit(m, "rank", "ageStart", "ageEnd", "level");
	}

	static String unit(Map<String, String> m, String... extra)
	{
		StringBuilder sb = new StringBuilder("<unit");
		List<String> names = new ArrayList<>(List.of("KEY", "name", "depthStart", "depthEnd", "source"));
		names.addAll(List.of(extra));
		for (String n : names)
			if (m.containsKey(n)) sb.append(' ').append(n).append("=\"").append(esc(m.get(n))).append('"');
		return sb.append("/>\n").toString();
	}

	static String result(String status, String message)
	{
		return "<?xml version=\"1.0\"?>\n<result status=\"" + status + "\" message=\"" + esc(message) + "\"/>\n";
	}

	static String esc(String s)
	{
		return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
	}
}
