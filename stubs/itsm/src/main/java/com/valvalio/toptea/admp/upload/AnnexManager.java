/* Stand-in for the ITSM platform the module plugs into: a plain replacement, not the platform itself. */
package com.valvalio.toptea.admp.upload;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads the files uploaded at a task step: the comma-separated names under the key "annex".
 */
public class AnnexManager {
	public List<SpAnnex> getFileInfoList(Map<String, String> values, String wfOid) {
		List<SpAnnex> list = new ArrayList<SpAnnex>();
		String annex = values.get("annex");
		if (annex == null || annex.trim().isEmpty()) {
			return list;
		}
		for (String fileName : annex.split(",")) {
			SpAnnex sa = new SpAnnex();
			sa.setFileName(fileName.trim());
			sa.setWfOid(wfOid);
			sa.setAttr_1(values.get("task_oid"));
			sa.setAttr_2(values.get("taskDataId"));
			sa.setAttr_3(values.get("nodeId"));
			list.add(sa);
		}
		return list;
	}
}
