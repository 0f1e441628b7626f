<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>占用土地情况调查确认</title></head>
<body>
<h3>占用土地情况调查确认</h3>
<p><s:property value="message"/></p>
<s:form namespace="/jsyd" action="tzytdqk-dcqr!save" method="post">
    <s:textfield name="tzytdqkDcqr.id" label="编号"/>
    <s:textfield name="tzytdqkDcqr.pbId" value="%{tzytdqkDcqr.pbId != null ? tzytdqkDcqr.pbId : proid}" label="批次"/>
    <s:textfield name="tzytdqkDcqr.nydJbnt" label="农用地中基本农田（公顷）"/>
    <s:submit value="保存"/>
</s:form>
<s:if test="bztdqkVo != null">
<table border="1">
    <tr><th>水田</th><th>水浇地</th><th>旱地</th><th>园地</th><th>林地</th><th>牧草地</th><th>其他农用地</th><th>建设用地</th><th>未利用地</th><th>合计</th></tr>
    <tr><td><s:property value="bztdqkVo.ggstmj"/></td><td><s:property value="bztdqkVo.sjdmj"/></td><td><s:property value="bztdqkVo.hdmj"/></td>
        <td><s:property value="bztdqkVo.ydmj"/></td><td><s:property value="bztdqkVo.ldmj"/></td><td><s:property value="bztdqkVo.mcdmj"/></td>
        <td><s:property value="bztdqkVo.qtnydmj"/></td><td><s:property value="bztdqkVo.jsydmj"/></td><td><s:property value="bztdqkVo.wlydmj"/></td>
        <td><s:property value="bztdqkVo.zmj"/></td></tr>
</table>
<a href="tzytdqk-dcqr!goPagePrint.action?id=<s:property value="tzytdqkDcqr.id"/>">打印</a>
</s:if>
<a href="tzytdqk-dcqr.action?proid=<s:property value="tzytdqkDcqr.pbId"/>">返回列表</a>
</body>
</html>
