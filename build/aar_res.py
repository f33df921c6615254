#!/usr/bin/env python3
"""Rewrites an AAR's res/ into a form that Debian's aapt (Android 10) reads, as newer aapt2 would have read it:
<id> tags become <item type="id">, fraction dimens are typed items, <macro>s are inlined where used, attributes declared twice in one styleable
are declared once, and framework attributes and resource folders newer than framework-res.apk are dropped, and ids are declared where used."""
import os, re, shutil, sys
import xml.etree.ElementTree as ET

src, dst, known_file = sys.argv[1], sys.argv[2], sys.argv[3]
known = set(open(known_file).read().split())
ANDROID = '{http://schemas.android.com/apk/res/android}'


def unknown_android(name):
    return bool(name) and name.startswith('android:') and name[8:] not in known


def fix_values(path, macros):
    ET.register_namespace('android', ANDROID[1:-1])
    tree = ET.parse(path)
    root = tree.getroot()
    for el in list(root):
        if el.tag == 'id':
            el.tag = 'item'
            el.set('type', 'id')
        elif el.tag == 'dimen' and (el.text or '').strip().endswith('%'):
            el.tag = 'item'
            el.set('type', 'dimen')
            el.set('format', 'fraction')
        elif el.tag == 'macro':
            root.remove(el)
        elif el.tag == 'declare-styleable':
            seen = set()
            for attr in list(el):
                name = attr.get('name')
                if name in seen or unknown_android(name):
                    el.remove(attr)
                elif name and name.startswith('android:'):
                    attr.attrib.pop('format', None)
                seen.add(name)
        elif el.tag == 'style':
            for item in list(el):
                if unknown_android(item.get('name', '')):
                    el.remove(item)
        for node in el.iter():
            if node.text and node.text.strip().startswith('@macro/'):
                node.text = macros.get(node.text.strip()[7:], node.text)
    tree.write(path, encoding='utf-8', xml_declaration=True)


def fix_xml(path, macros):
    text = open(path, encoding='utf-8').read()
    new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    new = new.replace('"@id/', '"@+id/')
    new = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if m.group(1) not in known else m.group(0), new)
    if new != text:
        open(path, 'w', encoding='utf-8').write(new)


shutil.rmtree(dst, ignore_errors=True)
shutil.copytree(src, dst)
for folder in os.listdir(dst):  # resources for platforms newer than framework-res.apk
    version = re.search(r'-v(\d+)$', folder)
    if version and int(version.group(1)) > 29:
        shutil.rmtree(os.path.join(dst, folder))
macros = {}
for folder, _, files in os.walk(dst):
    for f in files:
        if f.endswith('.xml') and os.path.basename(folder).startswith('values'):
            for el in ET.parse(os.path.join(folder, f)).getroot():
                if el.tag == 'macro':
                    macros[el.get('name')] = (el.text or '').strip()
for folder, _, files in os.walk(dst):
    for f in files:
        if not f.endswith('.xml'):
            continue
        path = os.path.join(folder, f)
        if os.path.basename(folder).startswith('values'):
            fix_values(path, macros)
        else:
            fix_xml(path, macros)
