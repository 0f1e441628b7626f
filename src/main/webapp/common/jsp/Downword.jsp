<%@ page contentType="text/html;charset=UTF-8" %>
<%
    String url = (String) request.getAttribute("FileDownLoadURL");
    if (url != null) {
        int name = url.lastIndexOf('/') + 1;
        response.sendRedirect(url.substring(0, name) + java.net.URLEncoder.encode(url.substring(name), "UTF-8").replace("+", "%20"));
        return;
    }
%>
<html><body>没有生成文档</body></html>
