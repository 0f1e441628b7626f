<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>崩塌（滑坡）调查表</title></head>
<body>
<h3>崩塌（滑坡）调查表</h3>
<s:form namespace="/kzgl" action="dzzh-yhfz!saveRecord" method="post" theme="simple">
    <s:hidden name="kcBtywDcb.btywDcbId"/>
    名称 <s:textfield name="kcBtywDcb.mc"/> 地理位置 <s:textfield name="kcBtywDcb.dlwzZlXian"/><br/>
    类型 <s:select name="#request.dzzhMap.XPLX" list="xplxList" listKey="value" listValue="name" headerKey="" headerValue=""/>
    崩塌类型 <s:select name="#request.dzzhMap.BTLX" list="btlxList" listKey="value" listValue="name" headerKey="" headerValue=""/>
    规模等级 <s:select name="#request.dzzhMap.GMDJ" list="gmdjList" listKey="value" listValue="name" headerKey="" headerValue=""/>
    威胁对象 <s:select name="#request.dzzhMap.WHDX" list="whdxList" listKey="value" listValue="name" headerKey="" headerValue=""/><br/>
    坡高 <s:textfield name="#request.dzzhMap.PG"/> 坡度 <s:textfield name="#request.dzzhMap.PD"/> 体积 <s:textfield name="#request.dzzhMap.TJ"/><br/>
    <table border="1">
        <tr><th>序号</th><th>发生时间</th><th>规模</th><th>引发因素</th><th>死亡人数</th><th>直接经济损失（万元）</th></tr>
        <s:iterator value="#request.dzzhMap.WYT_BXFYS" status="st">
            <tr><td><input type="hidden" name="WYT_BXFYS.WYT_BXFYS_ID" value="<s:property value="WYT_BXFYS_ID"/>"/>
                    <input type="hidden" name="WYT_BXFYS.WYT_BXFYS_ID_<s:property value="#st.index"/>" value="<s:property value="WYT_BXFYS_ID"/>"/>
                    <input name="WYT_BXFYS.WYT_BXFYS_XH" size="3" value="<s:property value="WYT_BXFYS_XH"/>"/></td>
                <td><input name="WYT_BXFYS.WYT_BXFYS_FSSJ" value="<s:property value="WYT_BXFYS_FSSJ"/>"/></td>
                <td><input name="WYT_BXFYS.WYT_BXFYS_GM" value="<s:property value="WYT_BXFYS_GM"/>"/></td>
                <td><s:iterator value="wytBxfysYfysList"><input type="checkbox" name="#WYT_BXFYS.WYT_BXFYS_YFYS_<s:property value="#st.index"/>" value="<s:property value="value"/>"/><s:property value="name"/> </s:iterator></td>
                <td><input name="WYT_BXFYS.WYT_BXFYS_SWRS" size="4" value="<s:property value="WYT_BXFYS_SWRS"/>"/></td>
                <td><input name="WYT_BXFYS.WYT_BXFYS_ZJJJSS" size="6" value="<s:property value="WYT_BXFYS_ZJJJSS"/>"/></td></tr>
        </s:iterator>
    </table>
    <s:submit value="保存"/>
</s:form>
<p>附件：
    <a href="${pageContext.request.contextPath}/fileCenter/list?id=<s:property value="nodeId_pingmt"/>&amp;token=<s:property value="token"/>">平面图</a>
    <a href="${pageContext.request.contextPath}/fileCenter/list?id=<s:property value="nodeId_poumt"/>&amp;token=<s:property value="token"/>">剖面图</a>
    <a href="${pageContext.request.contextPath}/fileCenter/list?id=<s:property value="nodeId_smt"/>&amp;token=<s:property value="token"/>">素描图</a></p>
<a href="dzzh-yhfz.action">返回</a>
</body>
</html>
