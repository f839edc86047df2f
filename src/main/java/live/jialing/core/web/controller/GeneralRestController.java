/*
 * Base for REST controllers that turns search_-prefixed request parameters into the search map the
 * services read.
 */
package live.jialing.core.web.controller;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import com.google.common.collect.Maps;

/**
 * 描述：REST 控制器基类
 */
public abstract class GeneralRestController {

	private static final String SEARCH_PREFIX = "search_";

	/**
	 * 请求中以 search_ 开头的参数，去掉前缀，如 search_LIKE_name 为 LIKE_name
	 */
	protected Map<String, Object> getSearchParams(HttpServletRequest request) {
		// A TreeMap keeps the keys sorted, and only the first value of a repeated parameter is
		// kept.
		Map<String, Object> searchParams = Maps.newTreeMap();
		request.getParameterMap().forEach((name, values) -> {
			if (name.startsWith(SEARCH_PREFIX)) {
				searchParams.put(name.substring(SEARCH_PREFIX.length()), values[0]);
			}
		});
		return searchParams;
	}
}
