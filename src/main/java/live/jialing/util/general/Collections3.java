/*
 * Null-tolerant emptiness test that probes one iterator for a first element.
 */
package live.jialing.util.general;

/**
 * 集合工具
 */
public class Collections3 {

	/**
	 * 是否为空（null 或没有元素）
	 */
	public static boolean isEmpty(Iterable<?> objs) {
		return objs == null || !objs.iterator().hasNext();
	}
}
