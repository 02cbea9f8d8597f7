/*
 * Fills an SM_DEMAND from a raw Map of string values, putting in defaults for missing keys, and
 * prints a marker line after each field is set.
 */
package com.valvalio.toptea.busi.jx.impl;

import com.valvalio.toptea.busi.jx.dao.SM_DEMAND;

import java.util.HashMap;
import java.util.Map;

public class test {
	public static void main(String[] args){
		SM_DEMAND sw = new SM_DEMAND();

		Map dataMap = new HashMap();

		dataMap.put("job_id", "1234567890");
		dataMap.put("busi_id", "1234567890");

		// A missing job_id becomes the empty string.
		sw.setJob_id((String) dataMap.get("job_id") == null ? "" : (String) dataMap.get("job_id"));
		
		System.out.println("=======================column_1===============================");
		
		// A missing busi_id becomes 1. Otherwise the text is parsed, so "1234567890" fits in an
		// int, but non-numeric text throws NumberFormatException.
		sw.setBusi_id((String) dataMap.get("busi_id") == null ? 1 : Integer.parseInt(dataMap.get("busi_id").toString()));
		
		System.out.println("=======================column_2===============================");
		
	}

}
