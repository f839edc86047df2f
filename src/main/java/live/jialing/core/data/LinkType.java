/*
 * Chooses how search conditions combine; a null choice becomes AND.
 */
package live.jialing.core.data;

/**
 * 查询条件的连接方式
 */
public enum LinkType {
	AND,
	OR
}
