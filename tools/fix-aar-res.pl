#!/usr/bin/perl
# Rewrites an AAR's res/ (built by aapt2 against a newer API) so that Debian's aapt (v1, API 29) takes it.
# usage: fix-aar-res.pl RESDIR FRAMEWORK_ATTR_LIST
use strict; use warnings; use File::Find; use File::Path qw(rmtree);
my ($res, $attrlist) = @ARGV;
my %fw; open my $fh, '<', $attrlist or die "$attrlist: $!"; while (<$fh>) { chomp; $fw{$_} = 1 } close $fh;
opendir my $dh, $res or die; for my $d (readdir $dh) { rmtree("$res/$d") if $d =~ /-v(\d+)(?:-|$)/ && $1 > 29 } closedir $dh;
my @files; find(sub { push @files, $File::Find::name if /\.xml$/ }, $res);
sub slurp { local $/; open my $f, '<', $_[0] or die; my $s = <$f>; close $f; $s }
sub spit { open my $f, '>', $_[0] or die; print $f $_[1]; close $f }
my %macro;
for my $f (@files) { my $s = slurp($f); while ($s =~ /<macro name="([^"]+)">(.*?)<\/macro>/gs) { $macro{$1} = $2 } }
for my $f (@files) {
  my $s = slurp($f); my $o = $s; my $values = $f =~ m{/values[^/]*/[^/]+$};
  $s =~ s/\s*<macro name="[^"]+">.*?<\/macro>//gs;
  $s =~ s/\@macro\/([A-Za-z0-9_.]+)/exists $macro{$1} ? $macro{$1} : "\@macro\/$1"/ge;
  $s =~ s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
  $s =~ s/<id name="([^"]+)"\s*><\/id>/<item type="id" name="$1"\/>/g;
  $s =~ s/<dimen name="([^"]+)">([^<]*%)<\/dimen>/<item name="$1" type="dimen">$2<\/item>/g;
  $s =~ s{(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)}{
    my ($a, $body, $c) = ($1, $2, $3); my %seen;
    $body =~ s{<attr\b([^>]*?)(/?)>}{
      my ($at, $close) = ($1, $2); my ($n) = $at =~ /name="([^"]+)"/; my $r;
      if (defined $n && $n =~ /^android:(.*)$/) {
        my $x = $1;
        if ($fw{$x}) { $r = "<attr name=\"android:$x\"$close>" } else { $at =~ s/name="android:/name="android_/; $at .= " format=\"float\"" unless $at =~ /format=/; $r = "<attr$at$close>" }
      } else { $r = "<attr$at$close>" }
      $r = "" if defined $n && $seen{$n}++ && $close;
      $r }ge;
    "$a$body$c" }gse;
  $s =~ s{\s*<item name="android:([A-Za-z_]+)"[^>]*>[^<]*</item>}{ $fw{$1} ? $& : "" }ge;
  $s =~ s{\s+android:([A-Za-z_]+)="[^"]*"}{ ($fw{$1} || $1 eq 'lStar' && 0) ? $& : "" }ge unless $values;
  $s =~ s/="\@id\//="\@+id\//g unless $values;
  spit($f, $s) if $s ne $o;
}
