package live.jialing.structure.dict;

/**
 * 客户/群组/供应商状态类型
 * 
 * 
 */
public enum PartyStatusEnum {
    /**
     * One status set shared by customer, group and supplier parties.
     */
    NEW,		// 新客户
    NORMAL,		// 正式客户
    ABNORMAL	// 流失客户
}
