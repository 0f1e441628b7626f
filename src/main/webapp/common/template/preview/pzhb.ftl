<?xml version="1.0" encoding="UTF-8" standalone="yes"?>
<?mso-application progid="Word.Document"?>
<w:wordDocument xmlns:w="http://schemas.microsoft.com/office/word/2003/wordml"><w:body>
<#escape x as x?xml>
<w:p><w:pPr><w:jc w:val="center"/></w:pPr><w:r><w:rPr><w:b/><w:sz w:val="36"/></w:rPr><w:t>国有建设用地划拨决定书</w:t></w:r></w:p>
<w:p><w:r><w:t>${pzwh!}</w:t></w:r></w:p>
<w:p><w:r><w:t>${yddw!}：</w:t></w:r></w:p>
<w:p><w:r><w:t>经批准，将位于${tdzl!}、面积 ${tdmj!} 平方米的国有建设用地划拨给你单位，用于${xmmc!}建设。</w:t></w:r></w:p>
<w:p><w:r><w:t>${xtsj!}</w:t></w:r></w:p>
</#escape>
</w:body></w:wordDocument>
