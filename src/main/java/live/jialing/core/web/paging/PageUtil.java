/*
 * Bound from request parameters, it turns a DataTables offset and length into a one-based page
 * number and wraps the resulting page together with the echoed sEcho.
 */
package live.jialing.core.web.paging;

import org.springframework.data.domain.Page;

/**
 * 描述：DataTables 服务端分页的请求参数 sEcho、iDisplayStart、iDisplayLength
 */
public class PageUtil {

	private String sEcho;

	private int iDisplayStart = 0;

	private int iDisplayLength = 10;

	public void setsEcho(String sEcho) {
		this.sEcho = sEcho;
	}

	public void setiDisplayStart(int iDisplayStart) {
		this.iDisplayStart = iDisplayStart;
	}

	public void setiDisplayLength(int iDisplayLength) {
		this.iDisplayLength = iDisplayLength;
	}

	public int getiDisplayLength() {
		return iDisplayLength;
	}

	/**
	 * 页码，从1开始
	 */
	public int getPageNumber() {
		// Integer division rounds down: start 2 with length 2 gives page 2, and start 3 with
		// length 2 also gives page 2.
		return iDisplayStart / iDisplayLength + 1;
	}

	public DataTableReturnObject returnObject(Page<?> page) {
		return new DataTableReturnObject(sEcho, page.getTotalElements(), page.getContent());
	}
}
