<%@ page contentType="text/html;charset=UTF-8" %>
<%
    String url = (String) request.getAttribute("FileDownLoadURL");
    if (url != null) {
        response.sendRedirect(url);
        return;
    }
%>
<html><body>没有生成文档</body></html>
