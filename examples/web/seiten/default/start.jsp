<%@ page contentType="text/html; charset=UTF-8" %>
<% Object requested = request.getAttribute("javax.servlet.forward.request_uri"); %>
<html><body><p>Startseite des Standard-Themes<%= requested == null ? "" : ", weitergeleitet von " + requested %></p></body></html>
