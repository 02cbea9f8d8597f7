package com.valvalio.toptea.busi.jx.dao;

/**
 * 
 * @ClassName: SM_EMIS_DEMAND_OTHER
 * @Description: sm_emis_demand_other表, with the same columns as sm_emis_demand
 */
public class SM_EMIS_DEMAND_OTHER extends SM_EMIS_DEMAND {
}
