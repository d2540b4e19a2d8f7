/*
 * Builds Spring MVC results: a redirect, or the "errors/error-message" view carrying a message and
 * the exception's full stack trace as text.
 */
package de.gallanix.lib.spring;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.view.RedirectView;

public class SpringUtilities {

  public static ModelAndView redirect(String redirectUrl) {
    RedirectView redirectView = new RedirectView(redirectUrl);
    return new ModelAndView(redirectView);
  }

  public static ModelAndView createErrorModelAndView(String message, Exception exception) {
    ModelAndView modelAndView = new ModelAndView("errors/error-message");
    modelAndView.addObject("message", message);
    modelAndView.addObject("stackTrace", ExceptionUtils.getStackTrace(exception));
    return modelAndView;
  }
}
