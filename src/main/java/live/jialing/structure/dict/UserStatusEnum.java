package live.jialing.structure.dict;

/**
 * 用户状态类型
 * 
 * 
 */
public enum UserStatusEnum {
    /**
     * ABNORMAL covers disabled users as well as other abnormal states.
     */
    NEW,		// 新用户
    NORMAL,		// 正常用户
    ABNORMAL	// 异常用户（被禁用或其他情况）
}
