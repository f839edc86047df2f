/*
 * Operations a generic REST controller calls; SimpleBaseRestController gives findPage a one-based
 * page number and a null link type.
 */
package live.jialing.core.service;

import java.io.Serializable;
import java.util.Map;

import live.jialing.core.data.LinkType;

import org.springframework.data.domain.Page;

/**
 * 描述：通用服务，供通用 REST 控制器调用
 */
public interface GeneralService<T, ID extends Serializable> {

	T add(T obj);

	T edit(T obj);

	void remove(ID pk);

	T findByPK(ID pk);

	Page<T> findPage(Map<String, Object> searchParams, int pageNumber, int pageSize, LinkType type);
}
