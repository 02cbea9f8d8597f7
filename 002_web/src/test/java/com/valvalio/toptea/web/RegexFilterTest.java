/*
 * Checks RegexFilter, which loads the filter class named by the _className init parameter and
 * passes init and destroy on to it. It sends a request to that filter only when the URI, minus the
 * context path, matches _acceptPattern and not _ignorPattern; other requests go down the chain.
 * RecordingFilter is the wrapped class, and its static fields record what reached it, so setup
 * clears them before each test. route reduces one request to an outcome word.
 */
package com.valvalio.toptea.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class RegexFilterTest {
	/** The filter RegexFilter wraps; it records what reaches it. */
	public static class RecordingFilter implements Filter {
		/**
		 * Static because RegexFilter builds its own instance from the class name, so the test
		 * cannot reach that object.
		 */
		static final List<String> calls = new ArrayList<String>();
		static FilterConfig config;

		public void init(FilterConfig filterConfig) {
			config = filterConfig;
		}

		public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) {
			// Never calls chain.doFilter, so a request it takes does not reach the
			// MockFilterChain.
			calls.add(((javax.servlet.http.HttpServletRequest) request).getRequestURI());
		}

		public void destroy() {
			calls.add("destroy");
		}
	}

	private MockFilterConfig config;

	@Before
	public void wrapRecordingFilter() {
		RecordingFilter.calls.clear();
		RecordingFilter.config = null;
		config = new MockFilterConfig();
		config.addInitParameter("_className", RecordingFilter.class.getName());
	}

	/** Where a request for the URI went: to the wrapped filter, or down the chain. */
	private String route(RegexFilter filter, String uri) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("GET", uri);
		// With context path /itsm3, the URI /itsm3/service/EmisWebservice is matched as
		// /service/EmisWebservice.
		request.setContextPath("/itsm3");
		MockFilterChain chain = new MockFilterChain();
		int before = RecordingFilter.calls.size();
		filter.doFilter(request, new MockHttpServletResponse(), chain);
		if (RecordingFilter.calls.size() > before) {
			return chain.getRequest() == null ? "wrapped" : "both";
		}
		return chain.getRequest() == null ? "none" : "chain";
	}

	@Test
	public void routesByThePatternsMatchedWithoutTheContextPath() throws Exception {
		config.addInitParameter("_acceptPattern", "/service/.*");
		config.addInitParameter("_ignorPattern", ".*login.*");
		RegexFilter filter = new RegexFilter();
		filter.init(config);
		assertEquals("wrapped", route(filter, "/itsm3/service/EmisWebservice"));
		// /service/login matches the accept pattern too, but the ignore pattern wins and the
		// request goes down the chain.
		assertEquals("chain", route(filter, "/itsm3/service/login"));
		assertEquals("chain", route(filter, "/itsm3/index.html"));
	}

	@Test
	public void withoutAnAcceptPatternNothingReachesTheWrappedFilter() throws Exception {
		RegexFilter filter = new RegexFilter();
		filter.init(config);
		assertEquals("chain", route(filter, "/itsm3/service/EmisWebservice"));
		assertTrue(RecordingFilter.calls.isEmpty());
	}

	@Test
	public void theWrappedFilterGetsTheConfigAndTheDestroy() throws Exception {
		RegexFilter filter = new RegexFilter();
		filter.init(config);
		// The wrapped filter receives the very FilterConfig given to RegexFilter.
		assertSame(config, RecordingFilter.config);
		filter.destroy();
		assertEquals("destroy", RecordingFilter.calls.get(0));
	}

	@Test
	public void aMissingOrUnknownClassNameFailsInit() {
		// null leaves _className unset; the other name is a class that does not load.
		for (String className : new String[] { null, "com.valvalio.toptea.web.NoSuchFilter" }) {
			MockFilterConfig bad = new MockFilterConfig();
			if (className != null) {
				bad.addInitParameter("_className", className);
			}
			try {
				new RegexFilter().init(bad);
				fail("init passed for " + className);
			} catch (ServletException e) {
				// A failed init must leave the wrapped filter uninitialised, so the config that
				// setup reset stays null.
				assertNull(RecordingFilter.config);
			}
		}
	}
}
