/*
 * Contract for pushing demand and sub-demand information as strings.
 */
package com.valvalio.toptea.busi.jx.impl;

public interface InputEMISDemandService {
	String sendDemandInfo(String demandInfo);//需求下发
	String sendSubDemandInfo(String subDemandInfo);//子需求下发

}
