/* Stand-in for the ITSM platform's itsm3 web application: a plain replacement, not the platform itself. */
package com.valvalio.toptea.itsm.web;

import javax.servlet.ServletException;

import org.codehaus.xfire.service.Service;
import org.codehaus.xfire.service.binding.ObjectServiceFactory;
import org.codehaus.xfire.service.invoker.BeanInvoker;
import org.codehaus.xfire.transport.http.XFireServlet;

import com.valvalio.toptea.busi.jx.impl.InputEMISDemandService;
import com.valvalio.toptea.busi.jx.impl.InputEMISDemandServiceImpl;

/**
 * The XFire servlet, publishing the module's InputEMISDemandService as EmisWebservice.
 */
public class EmisXFireServlet extends XFireServlet {
	public void init() throws ServletException {
		super.init();
		Service service = new ObjectServiceFactory(getXFire().getTransportManager(), null)
				.create(InputEMISDemandService.class, "EmisWebservice", null, null);
		service.setInvoker(new BeanInvoker(new InputEMISDemandServiceImpl()));
		getXFire().getServiceRegistry().register(service);
	}
}
