/*
 * Wraps another servlet filter, named by an init parameter, and runs it only for request paths
 * that match a configured regular expression. init loads and initialises the wrapped filter and
 * compiles the optional accept and ignore patterns. doFilter strips the context path from the
 * request URI, then tests the ignore pattern first and the accept pattern second. When the wrapped
 * filter is skipped, the request goes straight down the chain. destroy forwards to the wrapped
 * filter.
 */
package com.valvalio.toptea.web;

import java.io.IOException;
import java.util.regex.Pattern;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * RegexFilter 支持正则表达式的Filter处理类
 * 使用示例：<filter>
 *     <filter-name>RegexFilter</filter-name>
 *     <filter-class>com.valvalio.toptea.web.RegexFilter</filter-class>
 *
 *     <init-param>
 *       <param-name>_className</param-name>
 *       <param-value>core.off.web.CharSetFilter</param-value>
 *     </init-param>
 *
 *     <init-param>
 *       <param-name>_ignorPattern</param-name>
 *       <param-value>.*login.*</param-value>
 *     </init-param>
 *
 *     <init-param>
 *       <param-name>_debug</param-name>
 *       <param-value>true</param-value>
 *     </init-param>
 *</filter>
 */

public class RegexFilter implements Filter {

	/** 具体的Filter子类实例 */
	private Filter filter;

	public void destroy() {
		this.filter.destroy();
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		// The path is taken relative to the context: URI "/app/user/login" with context path
		// "/app" gives "/user/login", which ".*login.*" matches; matches() needs the whole path to
		// match, not just a substring.
		String uri = ((HttpServletRequest)request).getRequestURI().substring(((HttpServletRequest)request).getContextPath().length());
		// The ignore test runs first, so a path matching both patterns is ignored.
		if ((this.ignorPattern != null) && (this.ignorPattern.matcher(uri).matches())) {
			if (this.debug) {
				System.out.println(uri + ": 已忽略(" + this.filter.getClass().getName() + ")");
			}
			chain.doFilter(request, response);
			return;
		}
		if ((this.acceptPattern != null) && (this.acceptPattern.matcher(uri).matches())) {
			if (this.debug) {
				System.out.println(uri + ": 已处理(" + this.filter.getClass().getName() + ")");
			}
			// The wrapped filter gets the chain and decides itself whether to continue it.
			this.filter.doFilter(request, response, chain);
			return;
		}
		if (this.debug) {
			System.out.println(uri + ": 无匹配，忽略(" + this.filter.getClass().getName() + ")");
		}

		// This is also reached when no _acceptPattern was configured, so in that case the wrapped
		// filter never handles a request.
		chain.doFilter(request, response);
	}

	/** 需要被RegexFilter处理的URI正则表达式模式，优先度比_ignorPattern低 */
	private Pattern acceptPattern = null;

	/** 不需要被RegexFilter处理的URI正则表达式模式 */
	private Pattern ignorPattern = null;

	/** 是否记录Debug日志 */
	private boolean debug = false;

	public void init(FilterConfig config) throws ServletException {

		String _className = config.getInitParameter("_className");
		try {
			// A missing name, an unknown class or a class that is not a Filter throws here, and
			// the error is wrapped as a ServletException.
			this.filter = (Filter)Class.forName(_className).newInstance();
		} catch (Exception e) {
			throw new ServletException(e);
		}

		// Any value other than exactly "true" leaves debug off.
		this.debug = ("true".equals(config.getInitParameter("_debug")));

		String _acceptPattern = config.getInitParameter("_acceptPattern");
		// An absent or empty value leaves the pattern null, which skips that test; an invalid
		// regex throws PatternSyntaxException unwrapped.
		if ((_acceptPattern != null) && (_acceptPattern.length() > 0)) {
			this.acceptPattern = Pattern.compile(_acceptPattern);
		}

		String _ignorPattern = config.getInitParameter("_ignorPattern");
		if ((_ignorPattern != null) && (_ignorPattern.length() > 0)) {
			this.ignorPattern = Pattern.compile(_ignorPattern);
		}

		// The same config is passed on, so the wrapped filter also sees the underscore parameters.
		this.filter.init(config);
	}

}
