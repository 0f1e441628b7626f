<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>地质灾害隐患点台账</title></head>
<body>
<h3>地质灾害隐患点台账</h3>
<s:form namespace="/kzgl" action="dzzh-yhfz!saveTzRecord" method="post">
    <s:hidden name="kcBtywDcb.btywDcbId"/>
    <s:textfield name="kcBtywDcb.mc" label="名称"/>
    <s:textfield name="kcBtywDcb.dlwzZlXian" label="地理位置"/>
    <s:textfield name="kcBtywDcb.zz" label="所在镇"/>
    <s:textfield name="kcBtywDcb.fzcs" label="防治措施"/>
    <s:textfield name="kcBtywDcb.jcr" label="监测人"/>
    <s:textfield name="kcBtywDcb.jcrLxdh" label="监测人电话"/>
    <s:textfield name="kcBtywDcb.zrdw" label="责任单位"/>
    <s:textfield name="kcBtywDcb.zrr" label="责任人"/>
    <s:textfield name="kcBtywDcb.zrrLxdh" label="责任人电话"/>
    <s:submit value="保存"/>
</s:form>
<a href="dzzh-yhfz.action">返回</a>
</body>
</html>
