/*
 * Immutable DataTables reply whose getter names keep the lower-case prefixes, so the JSON
 * properties come out as sEcho, iTotalRecords and aaData.
 */
package live.jialing.core.web.paging;

import java.util.List;

/**
 * 描述：DataTables 服务端分页的返回对象
 */
public class DataTableReturnObject {

	private final String sEcho;

	private final long iTotalRecords;

	private final List<?> aaData;

	public DataTableReturnObject(String sEcho, long iTotalRecords, List<?> aaData) {
		this.sEcho = sEcho;
		this.iTotalRecords = iTotalRecords;
		this.aaData = aaData;
	}

	public String getsEcho() {
		return sEcho;
	}

	public long getiTotalRecords() {
		return iTotalRecords;
	}

	/**
	 * The total already counts only filtered rows, so it is reported for both totals.
	 */
	public long getiTotalDisplayRecords() {
		return iTotalRecords;
	}

	public List<?> getAaData() {
		return aaData;
	}
}
